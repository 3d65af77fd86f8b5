/*
 * Implements three billing-client listener interfaces on one object tied to a BillingManager,
 * writing that manager's connected flag and lastResultCode. Each callback casts extra to the type
 * it expects. An instance must therefore be registered only for the callback that matches its
 * extra, or the cast fails with ClassCastException when the client calls back. The setup callback
 * is the only one that runs work: the Runnable waiting for a connection.
 */
package app.callbacks;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.InAppMessageResult;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.BillingManager;
import app.support.BillingStatus;

/**
 * The billing client's callbacks for one BillingManager; the kind says which one this is.<br>
 * 24: in-app message answer, extra is the FirebaseAnalytics instance.<br>
 * 25: acknowledge answer, extra is the Purchase.<br>
 * 26: connection state, extra is the Runnable to run once connected.
 */
public final class BillingCallback implements BillingClientStateListener,
        AcknowledgePurchaseResponseListener, InAppMessageResponseListener {
    public final BillingManager manager;
    public final Object extra;
    public final int kind;

    public BillingCallback(BillingManager manager, Object extra, int kind) {
        this.manager = manager;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final void onBillingSetupFinished(BillingStatus result) {
        Log.d("BillingManager", "Setup finished. Response code: " + result.code);
        // Only a successful setup marks the manager connected and runs the waiting task; the code
        // is kept either way.
        if (result.code == 0) {
            manager.connected = true;
            ((Runnable) extra).run();
        }
        // This is written after the Runnable runs, so that task still sees the previous code if it
        // reads lastResultCode. A failed setup stores its nonzero code and leaves connected
        // unchanged.
        manager.lastResultCode = result.code;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Only connected is cleared; lastResultCode keeps the last setup code, and nothing here
        // starts a new connection.
        manager.connected = false;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingStatus result) {
        // Any code other than 0 takes the warning path. extra is only concatenated, so its
        // toString names the purchase in both messages.
        if (result.code == 0) {
            Log.d("BillingManager", "Acknowledged purchase: " + extra);
        } else {
            Log.w("BillingManager", "Acknowledging " + extra + " failed: " + result.code);
        }
    }

    @Override
    public final void onInAppMessageResponse(InAppMessageResult result) {
        // Code 1: the user fixed the subscription's payment in the message.
        if (result.getResponseCode() == 1) {
            Log.d("BillingManager", "Subscription status updated through an in-app message.");
            Bundle params = new Bundle();
            params.putString("purchase_token", result.getPurchaseToken());
            ((FirebaseAnalytics) extra).logEvent("subscription_status_updated", params);
        }
    }
}
