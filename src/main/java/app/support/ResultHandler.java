/*
 * Callback for a billing status that arrives without any accompanying items.
 */
package app.support;

/**
 * Handles one billing result.
 */
public interface ResultHandler {
    void handleResult(BillingStatus result);
}
