/*
 * Pairs a billing client with a future that takes the call's single answer. Whichever comes first,
 * the real answer or the timeout's failure, completes the future and decides the outcome.
 */
package app.support;

import java.util.concurrent.CompletableFuture;

/**
 * A billing call waiting for its answer; a timeout completes it with a failure instead.
 */
public final class BillingTask {
    public final com.android.billingclient.api.a_2 client;
    public final CompletableFuture<BillingStatus> result = new CompletableFuture<>();

    public BillingTask(com.android.billingclient.api.a_2 client) {
        this.client = client;
    }

    /** Only the first answer counts. */
    public boolean complete(BillingStatus status) {
        // CompletableFuture.complete returns false once the future is done, so a late second
        // answer is ignored and its caller learns it lost.
        return result.complete(status);
    }
}
