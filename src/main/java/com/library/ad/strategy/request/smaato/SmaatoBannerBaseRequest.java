/*
 * Loads a Smaato 320x50 banner into a new BannerView and maps its events onto the base request.
 * performLoad creates the view on the current activity, starts the load and attaches an anonymous
 * listener. A load passes the view to requestSuccess and a failure passes the error to
 * requestFailure. Expiry, impression and click are forwarded to the inner event listener when one
 * is set.
 */
package com.library.ad.strategy.request.smaato;

import androidx.annotation.NonNull;

import com.library.ad.AdLibraryContext;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.utils.AdUtil;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

/**
 * smaato 横幅广告
 */
public class SmaatoBannerBaseRequest extends BaseAdRequest<BannerView> {

    public SmaatoBannerBaseRequest(@NonNull String placeId) {
        super("SMA", placeId);
    }

    @Override
    public boolean performLoad(int time) {
        if (AdLibraryContext.getActivity() == null) return false;
        if (AdUtil.CANCELID.equals(getPlaceId())) return false;
        // A new view is built for each load, so each result wraps its own BannerView.
        BannerView bannerView = new BannerView(AdLibraryContext.getActivity());
        // The size is fixed at 320x50 for every placement.
        bannerView.loadAd(getUnitId(), BannerAdSize.XX_LARGE_320x50);
        bannerView.setEventListener(new BannerView.EventListener() {
            @Override
            public void onAdLoaded(@NonNull BannerView bannerView) {
                AdUtil.log("onAdLoaded");
                requestSuccess("network_success", createResource(bannerView));
            }

            @Override
            public void onAdFailedToLoad(@NonNull BannerView bannerView, @NonNull BannerError bannerError) {
                AdUtil.log("onAdFailedToLoad");
                requestFailure("network_failure", bannerError);
            }

            // Expiry of the loaded ad is reported to the inner listener as onAdTimeOver.
            @Override
            public void onAdTTLExpired(@NonNull BannerView bannerView) {
                AdUtil.log("onAdTTLExpired");
                // The inner listener may be unset, so each forwarded event checks it for null
                // first.
                if (getInnerAdEventListener() != null)
                    getInnerAdEventListener().onAdTimeOver(getAdInfo(), 0);
            }

            @Override
            public void onAdImpression(@NonNull BannerView bannerView) {
                AdUtil.log("onAdImpression");
                if (getInnerAdEventListener() != null)
                    getInnerAdEventListener().onShow(getAdInfo(), 0);
            }

            @Override
            public void onAdClicked(@NonNull BannerView bannerView) {
                AdUtil.log("onAdClicked");
                if (getInnerAdEventListener() != null)
                    getInnerAdEventListener().onClick(getAdInfo(), 0);
            }
        });
        return true;
    }
}
