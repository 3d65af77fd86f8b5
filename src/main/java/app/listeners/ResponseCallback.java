/*
 * Turns the store's answer to a subscription query into the stored IS_MEMBER flag. On success,
 * onResponse first hands the list to the task's BillingManager, then asks holdsMembership about
 * the manager's purchases. Either way the flag is written, so a failed query stores false and
 * never keeps an earlier true.
 */
package app.listeners;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.ads.PrefsHelper;
import app.billing.BillingManager;
import app.billing.SubscriptionCheckTask;
import app.support.BillingStatus;

/**
 * Receives the subscription purchases the store holds for the user (kind 18, the only one) and
 * stores the membership they give.
 */
public final class ResponseCallback {
    public final SubscriptionCheckTask task;
    public final int kind;

    public ResponseCallback(SubscriptionCheckTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    /**
     * A successful answer goes through the manager's verification, and the user is a member while
     * a verified purchase is paid. Any failure, a timeout included, clears the membership.
     */
    public final void onResponse(BillingStatus status, Object purchases) {
        BillingManager manager = task.manager;
        boolean member = false;
        if (status.code == 0) {
            manager.onPurchasesUpdated2(status, (List) purchases);
            // This reads manager.purchases after onPurchasesUpdated2, so the check sees the list
            // that call leaves on the manager, not the raw answer.
            member = holdsMembership(manager.purchases);
        } else {
            Log.w("BillingManager", "Subscription query failed: " + status.code + " " + status.debugMessage);
        }
        // PrefsHelper.put takes the value first and the key second.
        PrefsHelper.put(member, "IS_MEMBER");
    }

    /**
     * Whether one of the verified purchases is paid, not pending (purchaseState 4).
     */
    public static boolean holdsMembership(List verifiedPurchases) {
        for (Object verified : verifiedPurchases) {
            // A purchase without purchaseState reads as 1 and counts. For example, state 1 returns
            // true, while state 4 is skipped. An empty list returns false.
            if (((Purchase) verified).c.optInt("purchaseState", 1) != 4) {
                return true;
            }
        }
        return false;
    }
}
