// Stand-in for the Smaato SDK's InterstitialAd: a type only.
package com.smaato.sdk.interstitial;

public class InterstitialAd {
    public final String adSpaceId;

    InterstitialAd(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }
}
