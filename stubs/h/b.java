// Stand-in for Play Billing's alternative-billing listener: called members only.
package h;

import app.support.BillingStatus;

public interface b {
    void a(BillingStatus result);
}
