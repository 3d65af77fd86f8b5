// Stand-in for the Smaato SDK's InterstitialRequestError: a type only.
package com.smaato.sdk.interstitial;

public class InterstitialRequestError {
    public final String adSpaceId;

    InterstitialRequestError(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    @Override
    public String toString() {
        return "InterstitialRequestError{NO_AD_AVAILABLE, " + adSpaceId + "}";
    }
}
