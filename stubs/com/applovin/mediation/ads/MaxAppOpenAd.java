// Stand-in for the AppLovin MAX SDK's MaxAppOpenAd: called members only. A load succeeds with a
// placeholder ad (unless AdStandIn.failLoads); showing it reports displayed, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import standin.AdStandIn;

public class MaxAppOpenAd {
    private final String adUnitId;
    private final Activity activity;
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean loaded;

    public MaxAppOpenAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        ad = new MaxAd() {};
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            if (AdStandIn.failLoads) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
            } else {
                loaded = true;
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return loaded;
    }

    public void showAd() {
        MaxAdListener listener = this.listener;
        if (!loaded || activity.isFinishing()) {
            AdStandIn.post(() -> listener.onAdDisplayFailed(ad, new MaxError(-23, "Ad is not ready")));
            return;
        }
        // one show per loaded ad
        loaded = false;
        View cover = AdStandIn.cover(activity, "App open ad " + adUnitId);
        AdStandIn.post(() -> listener.onAdDisplayed(ad));
        // The ad is hidden on the next post without the user closing it, unlike the SDK, where
        // onAdHidden waits until the user dismisses the ad.
        AdStandIn.post(() -> {
            AdStandIn.uncover(cover);
            listener.onAdHidden(ad);
        });
    }
}
