/*
 * Called from BaseAdResult.onViewBind once AdViewShow has put the view into its container.
 */
package com.library.ad.core;

import android.view.View;

/**
 * Told when an ad view has been bound into its container.
 */
public interface OnViewBindListener {

    void onViewBind(View adView, AdInfo adInfo);
}
