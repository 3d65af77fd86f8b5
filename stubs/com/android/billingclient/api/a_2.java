// Stand-in for Play Billing's BillingClientImpl: called members only. It answers as a store where
// the user has paid for nothing: connecting works, the subscription query finds no purchase, and a
// purchase flow ends without a purchase. Only a test's own call (addOwnedPurchase) gives the user a
// purchase; setServiceResponding(false) makes the store stop answering queries.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.TaskRunnable;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.play_billing.u1_2;
import com.google.android.gms.internal.play_billing.w4_2;
import com.google.android.gms.internal.play_billing.z4_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.support.BillingStatus;
import app.support.BillingStatuses;
import app.support.ErrorResult;
import app.support.MessageParams;
import app.support.PendingPurchaseOptions;
import app.support.PurchasesCallback;
import app.support.t_2;
import app.support.u_2;

public class a_2 {
    /**
     * The subscriptions this app has in the store, with their base plans' billing periods.
     */
    private static final Map<String, String[]> SUBSCRIPTIONS = new LinkedHashMap<>();

    static {
        SUBSCRIPTIONS.put("subs_dream", new String[]{"P1M", "P3M", "P1Y"});
    }

    /**
     * Delivers purchase updates to the listener d.
     */
    public static final class BroadcastManager {
        public final Object d;

        BroadcastManager(Object listener) {
            this.d = listener;
        }
    }

    public final BroadcastManager e;
    /**
     * Whether the store supports subscriptions; known once connected.
     */
    public boolean j;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "BillingClient");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * 0 disconnected, 2 connected, 3 closed.
     */
    private volatile int state;
    private volatile boolean serviceResponding = true;
    private final List<Purchase> ownedSubscriptions = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> acknowledgedTokens = Collections.synchronizedSet(new HashSet<>());

    /**
     * The stand-in makes no pending purchases, so the options change nothing.
     */
    public a_2(PendingPurchaseOptions options, Context context, Object purchasesUpdatedListener) {
        // The context and pending-purchase options are not kept, whereas Play Billing's client
        // keeps the context in order to bind to the Play Store service.
        this.e = new BroadcastManager(purchasesUpdatedListener);
    }

    /**
     * Test hook: the store holds this subscription purchase for the user.
     */
    public final void addOwnedPurchase(Purchase purchase) {
        ownedSubscriptions.add(purchase);
    }

    /**
     * Test hook: while false, a query to the store never answers.
     */
    public final void setServiceResponding(boolean responding) {
        serviceResponding = responding;
    }

    /**
     * Connects; the listener hears the outcome on the main thread.
     */
    public void g(final BillingClientStateListener listener) {
        final BillingStatus result;
        if (state == 3) {
            result = BillingStatuses.CLIENT_NOT_READY;
        } else {
            // Connecting succeeds at once without binding to any service, so
            // onBillingServiceDisconnected is never called, unlike Play Billing, where the
            // connection can drop.
            state = 2;
            // Subscription support is set to true rather than asked of the store.
            j = true;
            result = BillingStatuses.DEFAULT;
        }
        uiHandler.post(() -> listener.onBillingSetupFinished(result));
    }

    /**
     * Whether the client is connected.
     */
    public boolean c() {
        return state == 2;
    }

    /**
     * Ends the connection for good.
     */
    public void b() {
        state = 3;
        executor.shutdownNow();
    }

    public void n(int state) {
        this.state = state;
    }

    public Handler u() {
        return uiHandler;
    }

    public ExecutorService k() {
        return executor;
    }

    /**
     * The answer when a task could not be started.
     */
    public BillingStatus i() {
        return c() ? new BillingStatus(6, "The billing task could not be started.") : BillingStatuses.CLIENT_NOT_READY;
    }

    /**
     * Runs the task on the executor; TaskRunnable task 2 cancels it at the timeout and runs
     * onTimeout. Null when the task could not be started.
     */
    public static Future h(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        try {
            Future future = executor.submit(task);
            handler.postDelayed(new TaskRunnable(future, onTimeout, 2), timeoutMillis);
            return future;
        } catch (Exception e) {
            u1_2.g("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    /**
     * The store's side of a purchases query: the user's purchases of that type. Blocks while the
     * store does not answer, until the waiting thread is interrupted.
     */
    public List<Purchase> getPurchases(String productType) throws InterruptedException {
        if (!serviceResponding) {
            new CountDownLatch(1).await();
        }
        if (!"subs".equals(productType)) {
            return new ArrayList<>();
        }
        synchronized (ownedSubscriptions) {
            return new ArrayList<>(ownedSubscriptions);
        }
    }

    /**
     * Queries product details; each requested subscription the store has comes with one offer per
     * base plan.
     */
    public void e(u_2 params, final PurchasesCallback listener) {
        if (!c()) {
            uiHandler.post(() -> listener.onPurchasesResult(BillingStatuses.CLIENT_NOT_READY, new ArrayList<>()));
            return;
        }
        final List<ProductDetails> found = new ArrayList<>();
        for (Object entry : params.products) {
            t_2 product = (t_2) entry;
            // Products are looked up in the fixed SUBSCRIPTIONS table rather than in the store;
            // unknown IDs and types other than subs are simply left out of the list.
            String[] periods = SUBSCRIPTIONS.get(product.a);
            if (periods != null && "subs".equals(product.b)) {
                List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
                for (String period : periods) {
                    offers.add(new ProductDetails.SubscriptionOfferDetails(product.a + ":" + period, period));
                }
                found.add(new ProductDetails(product.a, offers));
            }
        }
        uiHandler.post(() -> listener.onPurchasesResult(BillingStatuses.DEFAULT, found));
    }

    /**
     * Starts the purchase of an offer. The flow ends without a purchase: the listener hears user
     * cancelled through TaskRunnable task 4.
     */
    public BillingStatus launchBillingFlow(Activity activity, ProductDetails product, String offerToken) {
        if (!c()) {
            return BillingStatuses.CLIENT_NOT_READY;
        }
        Log.d("BillingClient", "Purchase flow for " + product.getProductId() + ", offer " + offerToken);
        // No purchase screen is shown and the cancellation is posted at once, whereas Play Billing
        // opens its purchase UI and reports what the user chose.
        uiHandler.post(new TaskRunnable(this, BillingStatuses.USER_CANCELED, 4));
        return BillingStatuses.DEFAULT;
    }

    /**
     * Acknowledges the purchase whose token is params.message.
     */
    public void a(ErrorResult params, final AcknowledgePurchaseResponseListener listener) {
        final BillingStatus result;
        if (!c()) {
            result = BillingStatuses.CLIENT_NOT_READY;
        } else if (ownsToken(params.message)) {
            acknowledgedTokens.add(params.message);
            result = BillingStatuses.DEFAULT;
        } else {
            result = new BillingStatus(8, "The user does not own this purchase.");
        }
        uiHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    private boolean ownsToken(String token) {
        synchronized (ownedSubscriptions) {
            for (Purchase purchase : ownedSubscriptions) {
                if (token.equals(purchase.c.optString("purchaseToken"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows the store's in-app messages of the given categories. The user has no subscription
     * with a payment problem, so no message is due.
     */
    public BillingStatus f(FragmentActivity activity, MessageParams params, final InAppMessageResponseListener listener) {
        if (!c()) {
            return BillingStatuses.CLIENT_NOT_READY;
        }
        // No message is ever shown; the answer is always code 0, no action needed.
        uiHandler.post(() -> listener.onInAppMessageResponse(new InAppMessageResult(0, null)));
        return BillingStatuses.DEFAULT;
    }

    /**
     * Logs a failed call: its reason, operation and result.
     */
    public void x(int reason, int operation, BillingStatus result) {
        Log.w("BillingClient", "Operation " + operation + " failed (" + reason + "): " + result.code + " " + result.debugMessage);
    }

    /**
     * Logs a successful call.
     */
    public void z(int operation) {
        Log.d("BillingClient", "Operation " + operation + " succeeded");
    }

    public void l(w4_2 event) {
        if (event != null && event.result != null) {
            x(event.result.reason, event.operation, new BillingStatus(event.result.responseCode, event.result.debugMessage));
        }
    }

    public void m(z4_2 event) {
        if (event != null) {
            z(event.operation);
        }
    }
}
