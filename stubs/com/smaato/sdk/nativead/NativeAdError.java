// Stand-in for the Smaato SDK's NativeAdError: called members only.
package com.smaato.sdk.nativead;

public enum NativeAdError {
    NO_AD_AVAILABLE
}
