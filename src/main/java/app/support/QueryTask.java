/*
 * Runs a purchases query as a Callable, so the billing client's executor can run it and cancel it
 * at a timeout. call fetches the purchases synchronously on the worker thread, checks whether it
 * was interrupted meanwhile, and only then posts the list with the DEFAULT status to the callback
 * through the client's handler. All fields are set once in the constructor.
 */
package app.support;

import android.os.Handler;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.Callable;

import app.listeners.ResponseCallback;

/**
 * Asks the store for the user's purchases of one product type, on the billing client's executor,
 * and hands the answer to the callback on the main thread. Kind 1 (the only one) is the purchases
 * query.
 */
public final class QueryTask implements Callable {
    public final com.android.billingclient.api.a_2 client;
    public final String productType;
    public final ResponseCallback callback;
    public final int kind;

    public QueryTask(com.android.billingclient.api.a_2 client, String productType, ResponseCallback callback, int kind) {
        this.client = client;
        this.productType = productType;
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * A query cancelled at its timeout is interrupted and answers nothing; the timeout task
     * answers instead.
     */
    @Override
    public final Object call() throws InterruptedException {
        final List<Purchase> purchases = client.getPurchases(productType);
        // An interrupt set while getPurchases ran means the query was cancelled; returning here
        // keeps a second, late answer from reaching the callback after the timeout already
        // answered.
        if (Thread.currentThread().isInterrupted()) {
            return null;
        }
        Handler handler = client.u();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This path always reports DEFAULT (code 0), whatever the list holds, including an
                // empty one.
                callback.onResponse(BillingStatuses.DEFAULT, purchases);
            }
        });
        return null;
    }
}
