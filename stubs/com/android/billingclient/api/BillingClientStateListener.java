// Stand-in for Play Billing's BillingClientStateListener: called members only.
package com.android.billingclient.api;

import app.support.BillingStatus;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingStatus result);

    void onBillingServiceDisconnected();
}
