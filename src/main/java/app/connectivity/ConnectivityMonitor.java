/*
 * Keeps the application context and a listener, and queries the system ConnectivityManager on
 * demand. The connected field is only the last value stored by whoever updates it; queryConnected
 * neither reads nor writes it.
 */
package app.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Follows whether the device is online; ConnectivityReceiver kind 0 updates it on each
 * connectivity broadcast and tells the listener of a change.
 */
public final class ConnectivityMonitor {
    public final Context context;
    public final Object listener;
    public boolean connected;

    public ConnectivityMonitor(Context context, ConnectivityListener listener) {
        // Taking the application context means an activity passed in is not kept alive by this
        // object.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /** Online when the active network is connected; a missing permission counts as online. */
    public boolean queryConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo info = manager.getActiveNetworkInfo();
            // With no active network the info is null, so the result is false.
            return info != null && info.isConnected();
        } catch (RuntimeException e) {
            return true;
        }
    }
}
