/*
 * Serializes request objects to JSON with Gson and submits them as GsonRequest objects to one
 * shared Volley RequestQueue. getInstance lazily creates a single process-wide instance and keeps
 * its context in a static field, which getRequestQueue later uses to build the queue from the
 * application context. send wires the caller's ResponseCallback into the success adapter, the
 * error adapter and a CallbackHolder. It can attach a gzip-compressed body, and it reports
 * NoNetworkError instead of queuing when the network check fails.
 */
package app.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.GsonBuilder;
import com.library.ad.data.net.request.BaseReq;
import com.library.ad.utils.AdUtil;
import com.library.ad.utils.GZipUtils;

public final class RequestSender {
    public static RequestSender instance;
    /**
     * Static and set by the constructor, so only the context from the first getInstance call is
     * kept.
     */
    public static Context appContext;
    public RequestQueue requestQueue;

    public RequestSender(Context context) {
        appContext = context;
        this.requestQueue = getRequestQueue();
    }

    /**
     * Once the instance exists, later context arguments are ignored.
     */
    public static synchronized RequestSender getInstance(Context context) {
        RequestSender requestSender;
        synchronized (RequestSender.class) {
            if (instance == null) {
                instance = new RequestSender(context);
            }
            requestSender = instance;
        }
        return requestSender;
    }

    public final RequestQueue getRequestQueue() {
        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return this.requestQueue;
    }

    public final void send(BaseReq baseReq, Class cls, ResponseCallback responseCallback, String tag) {
        String url = baseReq.getUrl();
        // setVersion(1.0) makes Gson skip any field annotated with a @Since version above 1.0.
        String json = new GsonBuilder().setVersion(1.0d).create().toJson(baseReq);
        AdUtil.log("requestUrl: ", url);
        AdUtil.log("requestString: " + json);
        GsonRequest gsonRequest = new GsonRequest(url, json, cls, new SuccessListenerAdapter(responseCallback), new ErrorListenerAdapter(responseCallback), new CallbackHolder(responseCallback));
        gsonRequest.zip = baseReq.isZip();
        if (baseReq.isZip()) {
            try {
                // If compression throws, the stack trace is printed and compressedBody stays unset
                // while zip remains true.
                gsonRequest.compressedBody = GZipUtils.compress(json.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no callback, a failed network check does not stop the send, and the request is
        // still queued.
        if (!AdUtil.isNetworkAvailable() && responseCallback != null) {
            responseCallback.onError(new NoNetworkError());
            return;
        }
        // 20000 ms initial timeout and one retry; a backoff multiplier of 1.0 gives the retry the
        // same timeout.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
        if (tag != null) {
            gsonRequest.setTag(tag);
        }
        if (gsonRequest.getRetryPolicy() == null) {
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
        }
        getRequestQueue().add(gsonRequest);
    }
}
