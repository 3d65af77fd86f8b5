// Stand-in for Play Billing's BillingClientImpl: called members only (the connection state and the
// log of failed calls, as DispatchRunnable's billing timeout uses them).
package com.android.billingclient.api;

import android.util.Log;

import app.support.BillingStatus;

public class a_2 {
    /**
     * 0 disconnected, 1 connecting, 2 connected, 3 closed.
     */
    public volatile int state;

    public void n(int state) {
        this.state = state;
    }

    /**
     * Logs a failed call: its reason, operation and result.
     */
    public void x(int reason, int operation, BillingStatus result) {
        Log.w("BillingClient", "Operation " + operation + " failed (" + reason + "): " + result.code + " " + result.debugMessage);
    }
}
