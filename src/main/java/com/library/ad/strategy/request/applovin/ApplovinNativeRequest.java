/*
 * Loads one AppLovin MAX native ad for a place and reports the outcome through the BaseAdRequest
 * callbacks. performLoad picks a view binder from AdLibraryContext by getType and starts a
 * MaxNativeAdLoader bound to the current activity. The loader's load, failure and click callbacks
 * become requestSuccess, requestFailure and the inner click listener.
 */
package com.library.ad.strategy.request.applovin;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.library.ad.AdLibraryContext;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.utils.AdUtil;

/**
 * Applovin 原生广告: a native ad (getAdType 2, shown in a container) rendered with the medium
 * (getType 1) or small (getType 2) binder.
 */
public class ApplovinNativeRequest extends BaseAdRequest<MaxNativeAdView> {

    public ApplovinNativeRequest(@NonNull String placeId) {
        super("ALV", placeId);
        setAdType(AD_TYPE_NATIVE);
    }

    /** The binder: 1 medium, 2 small. */
    public int getType() {
        return 1;
    }

    @Override
    public boolean performLoad(int time) {
        Activity activity = AdLibraryContext.getActivity();
        // Returns false without reporting a failure when no activity is set or the place is
        // switched off with CANCELID.
        if (activity == null) return false;
        if (AdUtil.CANCELID.equals(getPlaceId())) return false;
        MaxNativeAdViewBinder binder = getType() == 2
                ? AdLibraryContext.getmMaxNativeAdViewBinder2() : AdLibraryContext.getmMaxNativeAdViewBinder();
        // Binders are set on AdLibraryContext ahead of time, as AppGlobals.initNativeAdBinders
        // does; unlike the checks above, a missing binder is reported as a failure.
        if (binder == null) {
            requestFailure("network_failure", "no native ad binder");
            return false;
        }
        MaxNativeAdLoader loader = new MaxNativeAdLoader(getUnitId(), activity);
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                requestSuccess("network_success", createResource(nativeAdView));
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                requestFailure("network_failure", error);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                if (getInnerAdEventListener() != null)
                    getInnerAdEventListener().onClick(getAdInfo(), 0);
            }
        });
        // The loader renders into this fresh view. True only means the load has started; its
        // outcome arrives later through the listener.
        loader.loadAd(new MaxNativeAdView(binder, activity));
        return true;
    }
}
