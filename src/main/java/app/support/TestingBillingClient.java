/*
 * A subclass that passes its options, context and purchases listener straight to the base client's
 * constructor and adds no behaviour of its own, which is why both clients answer alike.
 */
package app.support;

import android.content.Context;

/**
 * The billing client picked when the manifest enables billing overrides for licence testers. It
 * answers as the normal client does.
 */
public final class TestingBillingClient extends com.android.billingclient.api.a_2 {
    public TestingBillingClient(PendingPurchaseOptions options, Context context, Object purchasesUpdatedListener) {
        super(options, context, purchasesUpdatedListener);
    }
}
