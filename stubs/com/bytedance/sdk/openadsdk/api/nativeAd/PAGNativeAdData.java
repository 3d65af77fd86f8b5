// Stand-in for the Pangle SDK's PAGNativeAdData: called members only.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;

public interface PAGNativeAdData {
    String getTitle();

    String getDescription();

    String getButtonText();

    PAGImageItem getIcon();

    PAGMediaView getMediaView();

    View getAdLogoView();
}
