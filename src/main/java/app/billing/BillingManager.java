/*
 * Wraps a billing client: the constructor builds it, choosing a testing variant when an app
 * meta-data flag asks for one, and hands it a BillingCallback that carries a step-0
 * SubscriptionCheckTask. Purchase updates arrive in onPurchasesUpdated2, which checks each
 * purchase's signature, stores verified ones in the shared purchases list, acknowledges any still
 * unacknowledged, and hands the whole list to the listener. destroy ends a ready client and clears
 * the field, after which acknowledgePurchase does nothing.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.session.i_2;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.u1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.callbacks.BillingCallback;
import app.support.BillingStatus;
import app.support.ErrorResult;
import app.support.MessageParams;
import app.support.PendingPurchaseOptions;
import app.support.TestingBillingClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * A client for Google Play Billing: connects, verifies and acknowledges purchases.
 */
public final class BillingManager {
    /**
     * Collects every verified purchase across updates; no method in this class clears it, so the
     * listener receives the cumulative list each time.
     */
    public final ArrayList purchases;
    public final BillingListener listener;
    /**
     * Set only when the constructor's context is an Activity; otherwise it stays null.
     */
    public Activity activity;
    /**
     * Null after destroy(); acknowledgePurchase and SubscriptionCheckTask check for null before
     * using it.
     */
    public com.android.billingclient.api.a_2 client;
    /**
     * Read by the step-0 SubscriptionCheckTask to choose between running the subscription check at
     * once or going through the client first; nothing in this class sets it.
     */
    public boolean connected;
    public int lastResultCode;

    public BillingManager(Context context, BillingListener listener) {
        this.purchases = new ArrayList<Purchase>();
        Log.d("BillingManager", "Creating Billing client.");
        this.listener = listener;
        PendingPurchaseOptions params;
        PendingPurchaseOptions pendingPurchasesParams = new PendingPurchaseOptions(false);
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (!pendingPurchasesParams.oneTimeProductsSupported) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        boolean enabled = false;
        try {
            // 128 is PackageManager.GET_META_DATA, without which metaData would be null; any
            // failure, including an app with no meta-data bundle, is logged and leaves the flag
            // false.
            enabled = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
        } catch (Exception e) {
            u1_2.g("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
        }
        params = pendingPurchasesParams;
        if (enabled) {
            this.client = new TestingBillingClient(params, context, this);
        } else {
            this.client = new com.android.billingclient.api.a_2(params, context, this);
        }
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }

        // Start setup.
        Log.d("BillingManager", "Starting setup.");
        SubscriptionCheckTask subsTask = new SubscriptionCheckTask(this, 0);
        this.client.g(new BillingCallback(this, subsTask, 26));
    }

    public final void acknowledgePurchase(final Purchase p) {
        // A purchaseState of 4 is excluded; a missing purchaseState defaults to 1 and passes,
        // while a missing acknowledged field defaults to true, so such purchases are not
        // acknowledged here.
        boolean isPurchased = p.c.optInt("purchaseState", 1) != 4;
        if (isPurchased && !p.c.optBoolean("acknowledged", true)) {
            JSONObject purchaseJson = p.c;
            String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            ErrorResult ackParams = new ErrorResult(1);
            ackParams.message = token;
            com.android.billingclient.api.a_2 billingClient = this.client;
            if (billingClient != null) {
                // Skipped once destroy() has cleared the client.
                billingClient.a(ackParams, new BillingCallback(this, p, 25));
            }
        }
    }

    public final void destroy() {
        Log.d("BillingManager", "Destroying the manager.");
        com.android.billingclient.api.a_2 billingClient = this.client;
        if (billingClient != null && billingClient.c()) {
            this.client.b();
            this.client = null;
        }
    }

    public final void onPurchasesUpdated2(BillingStatus result, List list) {
        int responseCode = result.code;
        // A nonzero code or a null list ends here without notifying the listener; code 1 is logged
        // as a user cancellation.
        if (responseCode != 0 || list == null) {
            if (1 == responseCode) {
                Log.i("BillingManager", "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
            } else {
                Log.w("BillingManager", "onPurchasesUpdated() got unknown resultCode: " + result.code);
            }
        } else {
            Iterator iterator = list.iterator();
            while (true) {
                boolean valid = true;
                if (!iterator.hasNext()) {
                    break;
                }
                Purchase purchase = (Purchase) iterator.next();
                String originalJson = purchase.a;
                String signature = purchase.b;
                try {
                    // A false result and an IOException both count as a bad signature, so that
                    // purchase is neither stored nor acknowledged.
                    valid = com.bumptech.glide.d.F(originalJson, signature);
                } catch (IOException e) {
                    Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
                    valid = false;
                }
                if (valid) {
                    Log.d("BillingManager", "Got a verified purchase: " + purchase);
                    this.purchases.add(purchase);
                    acknowledgePurchase(purchase);
                } else {
                    Log.i("BillingManager", "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
                }
            }
            // Called once per successful update, even when every purchase failed verification,
            // with the cumulative list rather than only this batch.
            this.listener.onPurchasesVerified(this.purchases);
        }
    }

    public final void launchSubscriptionFlow(final FragmentActivity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
        // Builds a set holding 2, wraps it in MessageParams for the client's f() call, and passes
        // the analytics instance along in the callback.
        i_2 builder = new i_2(1);
        ((Set) builder.c).add(2);
        MessageParams params = new MessageParams((Set) builder.c);
        client.f(activity, params, new BillingCallback(this, instance, 24));
    }
}
