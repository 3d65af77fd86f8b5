package app.billing;

import java.util.ArrayList;

/**
 * Provides callback interface, which is for handling billing process.
 */
public interface BillingListener {
    void onBillingSetup();

    /**
     * Receives the manager's own purchases list itself, not a separate copy.
     */
    void onPurchasesVerified(ArrayList purchases);
}
