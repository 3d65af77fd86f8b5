/*
 * Loads a Smaato native ad, with this object as the SDK listener, and passes the resulting
 * renderer to the base request. performLoad needs the inherited reference to be set and to be an
 * Activity. It builds a request for the unit id with image asset URLs turned off and starts the
 * load tied to that activity. Load results, clicks, impressions and expiry map onto
 * requestSuccess, requestFailure and the inner event listener.
 */
package com.library.ad.strategy.request.smaato;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.library.ad.AdLibraryContext;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.utils.AdUtil;
import com.smaato.sdk.core.lifecycle.Lifecycling;
import com.smaato.sdk.nativead.NativeAd;
import com.smaato.sdk.nativead.NativeAdError;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.NativeAdRequest;

/**
 * smaato 原生广告
 */
public class SmaatoNativeBaseRequest extends BaseAdRequest<NativeAdRenderer> implements NativeAd.Listener {

    public SmaatoNativeBaseRequest(@NonNull String placeId) {
        super("SMA", placeId);
    }

    @Override
    public void onTtlExpired(@NonNull NativeAd nativeAd) {
        if (getInnerAdEventListener() != null)
            getInnerAdEventListener().onAdTimeOver(getAdInfo(), 0);
    }

    @Override
    public void onAdLoaded(@NonNull NativeAd nativeAd, @NonNull NativeAdRenderer nativeAdRenderer) {
        // The renderer, not the NativeAd, is wrapped as the resource.
        requestSuccess("network_success", createResource(nativeAdRenderer));
    }

    @Override
    public void onAdFailedToLoad(@NonNull NativeAd nativeAd, @NonNull NativeAdError nativeAdError) {
        // The error is passed in its string form rather than as the error object.
        requestFailure("network_failure", nativeAdError.toString());
    }

    @Override
    public void onAdClicked(@NonNull NativeAd nativeAd) {
        if (getInnerAdEventListener() != null)
            getInnerAdEventListener().onClick(getAdInfo(), 0);
    }

    @Override
    public void onAdImpressed(@NonNull NativeAd nativeAd) {
        if (getInnerAdEventListener() != null)
            getInnerAdEventListener().onShow(getAdInfo(), 0);
    }

    @Override
    public boolean performLoad(int time) {
        // reference is inherited from the base request; without it there is no activity to bind
        // the load to.
        if (reference == null) return false;
        if (AdLibraryContext.getActivity() == null) return false;
        if (AdUtil.CANCELID.equals(getPlaceId())) return false;
        NativeAdRequest nativeAdRequest = NativeAdRequest.builder().
                adSpaceId(getUnitId()).
                shouldReturnUrlsForImageAssets(false).
                build();
        try {
            if (reference instanceof Activity) {
                AdUtil.log("UnitId:" + "Activity:" + ((Activity) reference).getLocalClassName());
                // Lifecycling.of wraps the activity into the lifecycle form that NativeAd.loadAd
                // takes.
                NativeAd.loadAd(Lifecycling.of((Activity) reference), nativeAdRequest, this);
            }

        } catch (Exception e) {
            // Any exception while starting the load is printed and reported as false, meaning no
            // load began.
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
