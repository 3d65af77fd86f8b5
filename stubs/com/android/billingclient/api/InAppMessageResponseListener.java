// Stand-in for Play Billing's InAppMessageResponseListener: called members only.
package com.android.billingclient.api;

public interface InAppMessageResponseListener {
    void onInAppMessageResponse(InAppMessageResult result);
}
