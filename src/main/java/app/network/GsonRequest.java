/*
 * Volley request that POSTs a JSON string and returns a parsed BaseResp. The body, the
 * Content-Encoding header and compressed() all agree: a request sends either gzip bytes with the
 * gzip header or plain UTF-8 JSON without it, never a mix. Parsing runs off the main thread,
 * decodes with the response's charset and builds an object of cls with Gson. Any failure becomes a
 * ParseError for the error listener.
 */
package app.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.library.ad.data.net.response.BaseResp;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * POSTs a JSON body (gzip-compressed when zip is set and compressedBody made) and parses the
 * reply into the given BaseResp class. The callback's onResponseInThread sees the reply on the
 * network thread before the success listener gets it on the main thread.
 */
public final class GsonRequest extends Request<BaseResp> {
    private final String json;
    private final Class cls;
    private final SuccessListenerAdapter successListener;
    private final CallbackHolder callbackHolder;
    public boolean zip;
    public byte[] compressedBody;

    public GsonRequest(String url, String json, Class cls, SuccessListenerAdapter successListener,
                       ErrorListenerAdapter errorListener, CallbackHolder callbackHolder) {
        super(Method.POST, url, errorListener);
        this.json = json;
        this.cls = cls;
        this.successListener = successListener;
        this.callbackHolder = callbackHolder;
    }

    /**
     * Setting zip alone does nothing: with compressedBody null, the plain JSON goes out and no
     * gzip header is added.
     */
    private boolean compressed() {
        return zip && compressedBody != null;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (compressed()) {
            headers.put("Content-Encoding", "gzip");
        }
        return headers;
    }

    @Override
    public byte[] getBody() {
        return compressed() ? compressedBody : json.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<BaseResp> parseNetworkResponse(NetworkResponse response) {
        try {
            // Falls back to UTF-8 when the response headers name no charset.
            String text = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            BaseResp resp = (BaseResp) new Gson().fromJson(text, cls);
            // Gson returns null for an empty body, which ends here as a ParseError.
            if (resp == null) {
                return Response.error(new ParseError(response));
            }
            if (callbackHolder != null && callbackHolder.callback != null) {
                callbackHolder.callback.onResponseInThread(resp);
            }
            return Response.success(resp, HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            // This also catches exceptions thrown by onResponseInThread, so a failing callback
            // turns a good reply into an error.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(BaseResp response) {
        successListener.onResponse(response);
    }
}
