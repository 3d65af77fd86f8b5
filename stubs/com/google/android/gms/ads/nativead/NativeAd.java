// Stand-in for the Google Mobile Ads SDK's NativeAd: called members only.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();
}
