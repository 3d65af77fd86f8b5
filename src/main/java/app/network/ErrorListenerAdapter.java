/*
 * Connects Volley's error delivery to a ResponseCallback. onErrorResponse passes the VolleyError
 * to the callback's onError and does nothing when the adapter was built with a null callback.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorListenerAdapter implements Response.ErrorListener {
    public final ResponseCallback callback;

    public ErrorListenerAdapter(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        ResponseCallback responseCallback = this.callback;
        if (responseCallback != null) {
            responseCallback.onError(volleyError);
        }
    }
}
