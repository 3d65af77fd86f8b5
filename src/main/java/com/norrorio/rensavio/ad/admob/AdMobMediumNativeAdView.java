/*
 * Native AdMob ad view that differs from its base class only by naming ad_native_medium as its
 * single layout.
 */
package com.norrorio.rensavio.ad.admob;

import android.content.Context;

import com.lexing.dream.interpretation.R;
import com.library.ad.strategy.view.AdMobUnifiedNativeBaseAdView;

public class AdMobMediumNativeAdView extends AdMobUnifiedNativeBaseAdView {

    public AdMobMediumNativeAdView(Context context) {
        super(context);
    }

    @Override
    public int[] layoutIds() {
        return new int[]{R.layout.ad_native_medium};
    }
}
