/*
 * A single-method callback for asynchronous purchase queries; the list is raw, so receivers cast
 * its elements.
 */
package app.support;

import java.util.List;

/**
 * Receives the answer of an asynchronous billing query together with its list.
 */
public interface PurchasesCallback {
    void onPurchasesResult(BillingStatus result, List list);
}
