/*
 * Wraps one ResponseCallback in a final field so a request can carry it.
 */
package app.network;

public final class CallbackHolder {
    public final ResponseCallback callback;

    public CallbackHolder(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }
}
