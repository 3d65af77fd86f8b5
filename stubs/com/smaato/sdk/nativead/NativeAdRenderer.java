// Stand-in for the Smaato SDK's NativeAdRenderer: a type only.
package com.smaato.sdk.nativead;

public class NativeAdRenderer {
    public final String adSpaceId;

    NativeAdRenderer(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }
}
