// Stand-in for the Smaato SDK's InterstitialError: a type only.
package com.smaato.sdk.interstitial;

public enum InterstitialError {
    INTERNAL_ERROR
}
