/*
 * Passes a device id from start-up code to SplashActivity's message handler, wrapped in a Message.
 */
package app.rensavio.listeners;

import android.os.Message;

import com.norrorio.rensavio.ui.SplashActivity;

/**
 * Receives the device id found at start-up and sends it, as message 1000, to the splash's handler,
 * which asks the server for the device's user info.
 */
public final class TokenCallback {
    public final SplashActivity activity;

    public TokenCallback(SplashActivity activity) {
        this.activity = activity;
    }

    public void onToken(String id) {
        // Message.obtain takes a Message from the platform's pool; the id travels in obj, and the
        // handler tells this message apart by its what value.
        Message message = Message.obtain();
        message.what = 1000;
        message.obj = id;
        ((SplashHandler) activity.messageHandler.getValue()).sendMessage(message);
    }
}
