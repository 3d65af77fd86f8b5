/*
 * Callback taking a billing status together with the untyped items that came with it.
 */
package app.support;

import java.util.List;

/**
 * Receives a billing result together with the items it came with.
 */
public interface ResultCollector {
    void collect(BillingStatus result, List<?> items);
}
