// Stand-in for the AppLovin MAX SDK's MaxNativeAdLoader: called members only. A load succeeds
// (unless AdStandIn.failLoads) by rendering placeholder assets into the given view.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import standin.AdStandIn;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        AdStandIn.post(() -> {
            if (AdStandIn.failLoads) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
                return;
            }
            MaxAd ad = new MaxAd() {};
            nativeAdView.render(adUnitId, view -> listener.onNativeAdClicked(ad));
            listener.onNativeAdLoaded(nativeAdView, ad);
        });
    }
}
