/*
 * Adapts ConnectivityManager network callbacks to an owner chosen by kind. Kind 0 turns
 * availability and loss into ActionRunnable type 0 posts on the main handler, carrying true or
 * false. Kind 1 keeps the owner's latest NetworkCapabilities and clears them on loss. Kind 2 calls
 * set on the owner's o field.
 */
package app.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;

import com.google.android.gms.internal.ads.tv;
import com.google.android.gms.internal.ads.za;

import util.ThreadUtil;

public final class NetworkCallbackAdapter extends
    ConnectivityManager.NetworkCallback {
    public final Object owner;
    public final int kind;

    public NetworkCallbackAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                Handler handler = ThreadUtil.getMainHandler();
                Runnable runnable = new ActionRunnable(0, this, true);
                handler.post(runnable);
                return;
            case 2:
                ((tv) this.owner).o.set(true);
                return;
            default:
                // Kinds other than 0 and 2 fall back to the platform's default onAvailable.
                super.onAvailable(network);
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 1:
                // Both this write and the clear in onLost hold the za.class lock.
                synchronized (za.class) {
                    ((za) this.owner).c = networkCapabilities;
                }
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
                Handler handler = ThreadUtil.getMainHandler();
                Runnable runnable = new ActionRunnable(0, this, false);
                handler.post(runnable);
                return;
            case 1:
                synchronized (za.class) {
                    ((za) this.owner).c = null;
                }
                return;
            // Every kind other than 0 and 1 lands here, so its owner must be a tv.
            default:
                ((tv) this.owner).o.set(false);
        }
    }
}
