/*
 * Shared, preallocated BillingStatus answers that client code returns without a store round trip,
 * so callers pass the same instances instead of building new ones. Each answer is a final static
 * built once when the class loads.
 */
package app.support;

/**
 * The fixed answers the billing client gives without asking the store. Codes: 0 OK, 1 user
 * canceled, -1 service disconnected, -2 feature not supported, -3 service timeout, 5 developer
 * error.
 */
public final class BillingStatuses {
    /**
     * The plain OK answer.
     */
    public static final BillingStatus DEFAULT = new BillingStatus(0, "");
    /**
     * Same code and message as DEFAULT but a separate instance, so an identity check can tell a
     * feature-support answer from the plain OK answer.
     */
    public static final BillingStatus FEATURE_SUPPORTED = new BillingStatus(0, "");
    public static final BillingStatus FEATURE_NOT_SUPPORTED =
            new BillingStatus(-2, "Subscriptions are not supported by this client.");
    public static final BillingStatus CLIENT_NOT_READY =
            new BillingStatus(-1, "The billing service is not connected.");
    /**
     * Code 5 is the developer-error code, reused here for a product type the client does not
     * accept.
     */
    public static final BillingStatus INVALID_PRODUCT_TYPE =
            new BillingStatus(5, "The product type is not valid.");
    public static final BillingStatus SERVICE_TIMEOUT =
            new BillingStatus(-3, "The billing service did not answer in time.");
    public static final BillingStatus USER_CANCELED =
            new BillingStatus(1, "The purchase flow ended without a purchase.");

    private BillingStatuses() {
    }
}
