package app.support;

/**
 * Receives one BillingStatus; ConsumerAdapter kind 1 forwards results here.
 */
public interface ResultListener {
    void onResult(BillingStatus result);
}
