/*
 * A constant-only holder; the private constructor keeps it from being instantiated.
 */
package app.support;

/**
 * The source id that billing log events are filed under.
 */
public final class BillingLogConfig {
    public static final int SOURCE = 1;

    private BillingLogConfig() {
    }
}
