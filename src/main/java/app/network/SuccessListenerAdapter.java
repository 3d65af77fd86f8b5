/*
 * Connects Volley's success listener to a ResponseCallback. The parsed BaseResp is passed to
 * onResponse, and it is dropped when the callback is null.
 */
package app.network;

import com.android.volley.Response;
import com.library.ad.data.net.response.BaseResp;

public final class SuccessListenerAdapter implements Response.Listener<BaseResp> {
    public final ResponseCallback callback;

    public SuccessListenerAdapter(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(BaseResp baseResp) {
        BaseResp baseResp2 = baseResp;
        ResponseCallback responseCallback = this.callback;
        if (responseCallback != null) {
            responseCallback.onResponse(baseResp2);
        }
    }
}
