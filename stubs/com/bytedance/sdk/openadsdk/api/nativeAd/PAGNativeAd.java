// Stand-in for the Pangle SDK's PAGNativeAd: called members only.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAd {
    PAGNativeAdData getNativeAdData();
}
