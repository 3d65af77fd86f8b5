// Stand-in for a Play services internal runnable (obfuscated as com.google.android.gms.common.api.internal.k0_2): called members only.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import app.support.ClientConnection;

/** Kind 1 hands a connection result to the client connection it belongs to. */
public final class k0_2 implements Runnable {
    public final int kind;
    public final ClientConnection connection;
    public final ConnectionResult result;

    public k0_2(int kind, ClientConnection connection, ConnectionResult result) {
        this.kind = kind;
        this.connection = connection;
        this.result = result;
    }

    @Override
    public void run() {
        connection.deliverResult(result);
    }
}
