// Stand-in for Play Billing's logger of billing results: called members only.
package app.support;

import android.util.Log;

public final class h0 {
    public void G(int reason, int operation, BillingStatus result) {
        Log.i("BillingLogger", "operation " + operation + " (" + reason + "): " + result.code + " " + result.debugMessage);
    }
}
