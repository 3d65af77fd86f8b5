/*
 * Loads a Smaato interstitial through the static Interstitial.loadAd call and routes its events
 * through one listener held in a field. A loaded ad is wrapped and passed to requestSuccess. Both
 * load failures and errors reported on an ad go to requestFailure. Impression, click, close and
 * expiry are forwarded to the inner event listener when it is set.
 */
package com.library.ad.strategy.request.smaato;

import androidx.annotation.NonNull;

import com.library.ad.AdLibraryContext;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.utils.AdUtil;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

/**
 * smaato 插屏广告
 */
public class SmaatoInterstitialAdBaseRequest extends BaseAdRequest<InterstitialAd> {

    /**
     * Created with the instance, so the same listener object serves every load made by this
     * request. Its callbacks call the enclosing request's methods.
     */
    EventListener eventListener = new EventListener() {
        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            AdUtil.log("smaato onAdLoaded");
            requestSuccess("network_success", createResource(interstitialAd));
        }

        @Override
        public void onAdFailedToLoad(@NonNull InterstitialRequestError requestError) {
            AdUtil.log("smaato onAdFailedToLoad");
            requestFailure("network_failure", requestError);
        }

        // Errors raised on an InterstitialAd reach requestFailure with the same "network_failure"
        // reason as load failures.
        @Override
        public void onAdError(@NonNull InterstitialAd interstitialAd, @NonNull InterstitialError error) {
            AdUtil.log("smaato onAdError");
            requestFailure("network_failure", error);
        }

        @Override
        public void onAdImpression(@NonNull InterstitialAd interstitialAd) {
            if (getInnerAdEventListener() != null)
                getInnerAdEventListener().onShow(getAdInfo(), 0);

        }

        @Override
        public void onAdOpened(@NonNull InterstitialAd interstitialAd) {

        }

        @Override
        public void onAdClicked(@NonNull InterstitialAd interstitialAd) {
            if (getInnerAdEventListener() != null)
                getInnerAdEventListener().onClick(getAdInfo(), 0);
        }

        // Close is forwarded to the inner listener as onClose, together with the ad info.
        @Override
        public void onAdClosed(@NonNull InterstitialAd interstitialAd) {
            if (getInnerAdEventListener() != null)
                getInnerAdEventListener().onClose(getAdInfo(), 0);
        }

        // Expiry maps to onAdTimeOver, as in the Smaato banner request.
        @Override
        public void onAdTTLExpired(@NonNull InterstitialAd interstitialAd) {
            if (getInnerAdEventListener() != null)
                getInnerAdEventListener().onAdTimeOver(getAdInfo(), 0);
        }
    };

    public SmaatoInterstitialAdBaseRequest(@NonNull String placeId) {
        super("SMA", placeId);
    }

    @Override
    public boolean performLoad(int time) {
        // The activity is only checked here; Interstitial.loadAd receives just the unit id and the
        // listener.
        if (AdLibraryContext.getActivity() == null) return false;
        if (AdUtil.CANCELID.equals(getPlaceId())) return false;

        Interstitial.loadAd(getUnitId(), eventListener);
        return true;
    }
}
