/*
 * Holds the connection state for one client of a services owner and relays connection results to
 * it. Progress reports are not handled inline: onReportServiceBinding posts a k0_2 task through
 * the owner, and deliverResult looks up the client's state by key and passes the result on when it
 * finds one. The three constructors fill different fields, so which fields are set depends on the
 * constructor used.
 */
package app.support;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.hp1;
import com.google.android.gms.internal.ads.jo1;

public final class ClientConnection implements BaseGmsClient.ConnectionProgressReportCallbacks {
    public Object owner;
    public Object client;
    public Object key;
    public Object pendingResult;
    public Object pendingStatus;
    public boolean connected;

    /**
     * Does nothing when the owner's l map has no entry for key.
     */
    public final void deliverResult(final ConnectionResult connectionResult) {
        com.google.android.gms.common.api.internal.v_2 clientState = (com.google.android.gms.common.api.internal.v_2) ((com.google.android.gms.common.api.internal.f) owner).l
                .get((com.google.android.gms.common.api.internal.a_2) key);
        if (clientState != null) {
            clientState.m(connectionResult);
        }
    }

    public ClientConnection(com.google.android.gms.common.api.internal.f owner,
            com.google.android.gms.common.internal.h_2 client,
            com.google.android.gms.common.api.internal.a_2 key) {
        super();
        this.owner = owner;
        this.pendingResult = null;
        this.pendingStatus = null;
        this.connected = false;
        this.client = client;
        this.key = key;
    }
    @Override
    public final void onReportServiceBinding(final ConnectionResult connectionResult) {
        ((com.google.android.gms.common.api.internal.f) this.owner).p
                .post(new com.google.android.gms.common.api.internal.k0_2(1, this, connectionResult));
    }

    /**
     * Sets only owner, to a SettleRunnable already marked pending; every other field keeps its
     * default.
     */
    public ClientConnection() {
        final SettleRunnable owner = new SettleRunnable();
        owner.pending = true;
        this.owner = owner;
    }

    /**
     * Stores the Context in client and takes key and pendingResult from fixed constants; owner is
     * left unset.
     */
    public ClientConnection(final Context context) {
        super();
        this.client = context;
        this.key = jo1.c;
        this.pendingResult = hp1.o8;
    }
}
