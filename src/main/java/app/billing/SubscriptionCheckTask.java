/*
 * Runs one of two steps against a BillingManager, chosen by the step value. Step 0 tells the
 * listener setup finished, then runs a step-1 task at once if the manager is marked connected, or
 * otherwise passes it to the client inside a new BillingCallback. Step 1 checks that the client is
 * ready and subscriptions are supported, records a logging event for the outcome, and on success
 * starts a query for "subs" purchases whose results go to a ResponseCallback wrapping this task.
 * When the client is null or the check yields a nonzero code, the IS_MEMBER preference is set to
 * false.
 */
package app.billing;

import app.ads.PrefsHelper;
import app.callbacks.BillingCallback;
import app.listeners.ResponseCallback;

import android.support.v4.media.TaskRunnable;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.play_billing.a5_2;
import com.google.android.gms.internal.play_billing.c5_2;
import com.google.android.gms.internal.play_billing.f3_2;
import com.google.android.gms.internal.play_billing.p0_2;
import com.google.android.gms.internal.play_billing.p5_2;
import com.google.android.gms.internal.play_billing.u1_2;
import com.google.android.gms.internal.play_billing.v4_2;
import com.google.android.gms.internal.play_billing.w4_2;
import com.google.android.gms.internal.play_billing.w_2;
import com.google.android.gms.internal.play_billing.z4_2;
import com.google.android.gms.internal.play_billing.z_2;

import app.support.BillingLogConfig;
import app.support.BillingStatus;
import app.support.BillingStatuses;
import app.support.QueryTask;

/**
 * A task, which is used for the billing setup and for checking subscription through Google Play.
 */
public final class SubscriptionCheckTask implements Runnable {
    public final BillingManager manager;
    /**
     * 0 selects setup; any other value selects the subscription check.
     */
    public final int step;

    public SubscriptionCheckTask(BillingManager manager, int step) {
        this.step = step;
        this.manager = manager;
    }

    /**
     * This function is assigned by step.<br>
     * 0: The task for initialization.<br>
     * Any other: The task for checking if a user is subscriber.<br>
     */
    @Override
    public final void run() {
        int i = step;

        // case 0
        if (i == 0) {
            // Notify BillingManager's listener
            manager.listener.onBillingSetup();

            Log.d("BillingManager", "Setup successful. Querying inventory.");

            SubscriptionCheckTask checkTask = new SubscriptionCheckTask(manager, 1);
            // If not connected and the client was already cleared by destroy(), nothing more
            // happens and IS_MEMBER is left untouched, because this branch returns.
            if (manager.connected) {
                checkTask.run();
            } else {
                com.android.billingclient.api.a_2 billingManager = manager.client;
                if (billingManager != null) {
                    billingManager.g(new BillingCallback(manager, checkTask, 26));
                }
            }
            return;
        }

        // any other step
        com.android.billingclient.api.a_2 billingClient = manager.client;
        if (billingClient != null) {
            BillingStatus isFeatureSupported;
            // A client that is not ready yields CLIENT_NOT_READY, reported through x(2, 5, ...)
            // when its code is nonzero.
            if (!billingClient.c()) {
                isFeatureSupported = BillingStatuses.CLIENT_NOT_READY;
                if (isFeatureSupported.code != 0) {
                    billingClient.x(2, 5, isFeatureSupported);
                } else {
                    billingClient.z(5);
                }
            } else {
                BillingStatus isSubscriptionSupported = BillingStatuses.DEFAULT;
                // On a ready client the field j picks which of the two feature statuses is used.
                if (billingClient.j) {
                    isFeatureSupported = BillingStatuses.FEATURE_SUPPORTED;
                } else {
                    isFeatureSupported = BillingStatuses.FEATURE_NOT_SUPPORTED;
                }
                // A nonzero code builds a failure event from the status code, its debug message
                // and the values 9, 5 and 2, then passes it to l(); if building throws, the
                // exception is logged and l() receives null.
                if (isFeatureSupported.code != 0) {
                    // Log the error result with its code and message
                    int logSource = BillingLogConfig.SOURCE;
                    w4_2 event = null;
                    try {
                        v4_2 eventBuilder = w4_2.u();
                        a5_2 resultBuilder = c5_2.u();
                        resultBuilder.f(isFeatureSupported.code);
                        String debugMessage = isFeatureSupported.debugMessage;
                        resultBuilder.e();
                        c5_2.r((c5_2) resultBuilder.c, debugMessage);
                        resultBuilder.g(9);
                        eventBuilder.f(resultBuilder);
                        eventBuilder.g(5);
                        f3_2 detailsBuilder = p5_2.r();
                        detailsBuilder.e();
                        p5_2.q((p5_2) detailsBuilder.c, 2);
                        p5_2 details = (p5_2) detailsBuilder.c();
                        eventBuilder.e();
                        w4_2.s((w4_2) eventBuilder.c, details);
                        event = (w4_2) eventBuilder.c();
                    } catch (Exception e) {
                        u1_2.g("BillingLogger", "Unable to create logging payload", e);
                    }
                    billingClient.l(event);
                } else {
                    // Log the successful result
                    int logSource2 = BillingLogConfig.SOURCE;
                    z4_2 event2 = null;
                    try {
                        f3_2 successBuilder = z4_2.t();
                        successBuilder.e();
                        z4_2.s((z4_2) successBuilder.c, 5);
                        f3_2 successDetailsBuilder = p5_2.r();
                        successDetailsBuilder.e();
                        p5_2.q((p5_2) successDetailsBuilder.c, 2);
                        p5_2 successDetails = (p5_2) successDetailsBuilder.c();
                        successBuilder.e();
                        z4_2.q((z4_2) successBuilder.c, successDetails);
                        event2 = (z4_2) successBuilder.c();
                    } catch (Exception e2) {
                        u1_2.g("BillingLogger", "Unable to create logging payload", e2);
                    }
                    billingClient.m(event2);
                }
            }
            // Only a zero code continues to the query; any other code logs this warning and falls
            // through to clearing IS_MEMBER.
            if (isFeatureSupported.code != 0) {
                Log.w("BillingManager", "areSubscriptionsSupported() got an error response: " + isFeatureSupported.code);
            }
            if (isFeatureSupported.code == 0) {
                com.android.billingclient.api.a_2 subsClient = manager.client;
                // Every outcome below reports to this callback; the early failures pass their
                // status together with p0_2.g.
                ResponseCallback gVar = new ResponseCallback(this, 18);
                subsClient.getClass();
                // Readiness is checked again; a client that is not ready reports CLIENT_NOT_READY
                // through x(2, 9, ...) and the callback, then returns without touching IS_MEMBER.
                if (!subsClient.c()) {
                    BillingStatus notReady = BillingStatuses.CLIENT_NOT_READY;
                    subsClient.x(2, 9, notReady);
                    w_2 placeholder = z_2.c;
                    gVar.onResponse(notReady, p0_2.g);
                    return;
                }
                if (TextUtils.isEmpty("subs")) {
                    u1_2.f("BillingClient", "Please provide a valid product type.");
                    BillingStatus invalidType = BillingStatuses.INVALID_PRODUCT_TYPE;
                    subsClient.x(50, 9, invalidType);
                    w_2 placeholder = z_2.c;
                    gVar.onResponse(invalidType, p0_2.g);
                    return;
                }
                // Runs QueryTask for "subs" with a 30000 ms (30 s) timeout and task 1 as the second
                // handler. A null return counts as failure: the status from i() is logged and
                // passed to the callback.
                if (com.android.billingclient.api.a_2.h(new QueryTask(subsClient, "subs", gVar, 1), 30000L, new TaskRunnable(subsClient, gVar, 1), subsClient.u(), subsClient.k()) == null) {
                    BillingStatus failure = subsClient.i();
                    subsClient.x(25, 9, failure);
                    w_2 placeholder = z_2.c;
                    gVar.onResponse(failure, p0_2.g);
                }
                // Every path past the feature check returns, so IS_MEMBER is left to the callback
                // whenever that check passed.
                return;
            }
        }
        // Reached only when the client is null or the feature status code was nonzero; the user is
        // then stored as not a member.
        PrefsHelper.put(Boolean.FALSE, "IS_MEMBER");
    }
}
