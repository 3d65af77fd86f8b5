// Stand-in for Play Billing's AcknowledgePurchaseResponseListener: called members only.
package com.android.billingclient.api;

import app.support.BillingStatus;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingStatus result);
}
