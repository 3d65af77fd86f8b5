package app.billing;

import android.support.v4.media.TaskRunnable;
import android.util.Log;

import app.support.BillingStatus;
import app.support.PurchasesCallback;

import java.util.List;

/**
 * A delegate, which is used when processing subscriber's response from Google Play.
 */
public final class PurchaseResponseHandler implements PurchasesCallback {
    public final TaskRunnable delegate;

    public PurchaseResponseHandler(
            TaskRunnable holder) {
        this.delegate = holder;
    }

    /**
     * Forwards a non-empty purchase list to the wrapped listener.
     */
    @Override
    public final void onPurchasesResult(BillingStatus result, List list) {
        // A non-null result with a non-empty list is forwarded. A null or empty list is dropped
        // without logging. A null result only logs.
        if (result != null) {
            // Are purchase not empty?
            if (!(list == null || list.size() == 0)) {
                // delegate.argument must hold a PurchasesCallback, or this cast throws
                // ClassCastException.
                PurchasesCallback purchaseResponseListener = (PurchasesCallback) delegate.argument;
                purchaseResponseListener.onPurchasesResult(result, list);
            }
        } else {
            Log.e("BillingManager", "Got an error response trying to query subscription purchases");
            if (list == null) {
                Log.e("BillingManager", "Purchase is null");
            } else {
                Log.e("BillingManager", "Purchase is empty");
            }
        }
    }
}
