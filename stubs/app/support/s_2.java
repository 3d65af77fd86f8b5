// Stand-in for Play Billing's purchase-history response listener: called members only.
package app.support;

import java.util.List;

public interface s_2 {
    void c(BillingStatus result, List records);
}
