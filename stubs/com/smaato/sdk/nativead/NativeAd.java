// Stand-in for the Smaato SDK's NativeAd: called members only. A load succeeds with a
// placeholder renderer (unless AdStandIn.failLoads), unless its activity is gone by then.
package com.smaato.sdk.nativead;

import com.smaato.sdk.core.lifecycle.Lifecycling;

import standin.AdStandIn;

public class NativeAd {
    private NativeAd() {
    }

    public static void loadAd(Lifecycling lifecycle, NativeAdRequest request, Listener listener) {
        NativeAd ad = new NativeAd();
        AdStandIn.post(() -> {
            if (lifecycle.activity.isDestroyed()) {
                return;
            }
            if (AdStandIn.failLoads) {
                listener.onAdFailedToLoad(ad, NativeAdError.NO_AD_AVAILABLE);
            } else {
                listener.onAdLoaded(ad, new NativeAdRenderer(request.adSpaceId));
            }
        });
    }

    /**
     * This stub never calls onAdImpressed, onAdClicked or onTtlExpired, unlike the Smaato SDK.
     */
    public interface Listener {
        void onAdLoaded(NativeAd nativeAd, NativeAdRenderer renderer);

        void onAdFailedToLoad(NativeAd nativeAd, NativeAdError error);

        void onAdImpressed(NativeAd nativeAd);

        void onAdClicked(NativeAd nativeAd);

        void onTtlExpired(NativeAd nativeAd);
    }
}
