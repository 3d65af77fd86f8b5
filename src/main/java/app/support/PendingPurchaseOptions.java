/*
 * Immutable pending-purchase flags for building the billing client; one flag is fixed and the
 * caller chooses the other.
 */
package app.support;

/**
 * Pending-purchase settings handed to the billing client. Pending purchases of one-time products
 * are always enabled; the argument tells whether prepaid subscription plans may be pending too.
 */
public final class PendingPurchaseOptions {
    public final boolean oneTimeProductsSupported;
    public final boolean prepaidPlansSupported;

    public PendingPurchaseOptions(final boolean prepaidPlansSupported) {
        // Fixed to true whatever the argument, so only prepaidPlansSupported differs between
        // instances.
        this.oneTimeProductsSupported = true;
        this.prepaidPlansSupported = prepaidPlansSupported;
    }
}
