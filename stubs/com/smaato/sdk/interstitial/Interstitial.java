// Stand-in for the Smaato SDK's Interstitial: called members only. A load succeeds with a
// placeholder ad (unless AdStandIn.failLoads).
package com.smaato.sdk.interstitial;

import standin.AdStandIn;

public class Interstitial {
    public static void loadAd(String adSpaceId, EventListener eventListener) {
        AdStandIn.post(() -> {
            if (AdStandIn.failLoads) {
                eventListener.onAdFailedToLoad(new InterstitialRequestError(adSpaceId));
            } else {
                eventListener.onAdLoaded(new InterstitialAd(adSpaceId));
            }
        });
    }
}
