/*
 * An immutable value that pairs a store response code with a developer message, both fixed by the
 * constructor.
 */
package app.support;

/**
 * The answer to one billing call: a response code, 0 meaning OK, and a message for the developer.
 */
public final class BillingStatus {
    public final int code;
    public final String debugMessage;

    public BillingStatus(final int code, final String debugMessage) {
        this.code = code;
        this.debugMessage = debugMessage;
    }
}
