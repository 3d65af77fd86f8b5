/*
 * Sells the subs_dream subscription. Each plan button passes a billing period to purchase, which
 * stores it and starts a product query; the answer comes back to onPurchasesResult on this
 * activity. That method picks the offer with the stored period and starts the store's purchase
 * flow. The BillingManager built in onCreate reports verified purchases to onPurchasesVerified,
 * and a membership among them sets IS_MEMBER.
 */
package com.norrorio.rensavio.ui;

import android.os.Bundle;
import android.support.v4.media.TaskRunnable;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.ProductDetails;
import com.lexing.dream.interpretation.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.PrefsHelper;
import app.billing.BillingListener;
import app.billing.BillingManager;
import app.listeners.ResponseCallback;
import app.rensavio.listeners.VipClickListener;
import app.support.BillingStatus;
import app.support.PurchasesCallback;

/**
 * VIP 页面: the three subscription plans (a year, three months, a month) of the product
 * subs_dream.
 */
public final class DreamVipActivity extends AppCompatActivity implements BillingListener, PurchasesCallback {
    /**
     * Clicks on the title, counted for the debug membership.
     */
    public int debugClickCount;
    public BillingManager billingManager;
    /**
     * The billing period (ISO 8601) of the plan being bought.
     */
    private String period;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dream_vip);
        findViewById(R.id.vip_close).setOnClickListener(new VipClickListener(this, 0));
        findViewById(R.id.vip_year).setOnClickListener(new VipClickListener(this, 1));
        findViewById(R.id.vip_quarter).setOnClickListener(new VipClickListener(this, 2));
        findViewById(R.id.vip_month).setOnClickListener(new VipClickListener(this, 3));
        findViewById(R.id.vip_title).setOnClickListener(new VipClickListener(this, 4));
        // This activity is the manager's BillingListener and, through TaskRunnable, its
        // PurchasesCallback as well.
        billingManager = new BillingManager(this, this);
    }

    @Override
    protected void onDestroy() {
        // destroy() runs on every exit from the screen, so the manager made in onCreate does not
        // outlive it.
        billingManager.destroy();
        super.onDestroy();
    }

    /**
     * Buys the plan with this billing period: queries the product (TaskRunnable task 28), then
     * starts the store's purchase flow for the matching offer in onPurchasesResult.
     */
    public final void purchase(String period) {
        // period must be set before the query runs, because onPurchasesResult reads it; a later
        // purchase call overwrites it.
        this.period = period;
        new TaskRunnable(28, billingManager, this).run();
    }

    @Override
    public final void onPurchasesResult(BillingStatus result, List productDetailsList) {
        for (Object item : productDetailsList) {
            ProductDetails details = (ProductDetails) item;
            for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                // The match is exact string equality, so a plan that passes "P3M" matches only an
                // offer whose billing period is written "P3M". The first match across all products
                // wins, and the method returns there.
                if (offer.getBillingPeriod().equals(period)) {
                    billingManager.client.launchBillingFlow(this, details, offer.getOfferToken());
                    return;
                }
            }
        }
        // Reached only when no offer matched, and then no purchase flow starts.
        Log.w("BillingManager", "No offer with billing period " + period);
    }

    @Override
    public final void onBillingSetup() {
    }

    /**
     * A purchase from this screen counts once it is verified and paid.
     */
    @Override
    public final void onPurchasesVerified(ArrayList purchases) {
        // Membership is only ever set here, never cleared: purchases without one leave IS_MEMBER
        // as it was.
        if (ResponseCallback.holdsMembership(purchases)) {
            PrefsHelper.put(Boolean.TRUE, "IS_MEMBER");
        }
    }
}
