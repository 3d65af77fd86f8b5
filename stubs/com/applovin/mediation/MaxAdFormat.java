// Stand-in for the AppLovin MAX SDK's MaxAdFormat: called members only.
package com.applovin.mediation;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);

    /** The format's height in dp. */
    private final int height;

    private MaxAdFormat(int height) {
        this.height = height;
    }

    /** The banner spans the screen's width at the format's height (dp). */
    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The height is always the format's fixed 50 dp here, whereas the SDK's adaptive banner
        // height depends on the width.
        return new AppLovinSdkUtils.Size((int) (metrics.widthPixels / metrics.density), height);
    }
}
