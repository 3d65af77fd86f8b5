/*
 * Native AdMob ad view whose only change to its base class is naming ad_native_main_banner as its
 * single layout.
 */
package com.norrorio.rensavio.ad.admob;

import android.content.Context;

import com.lexing.dream.interpretation.R;
import com.library.ad.strategy.view.AdMobUnifiedNativeBaseAdView;

public class AdMobAdvancedNativeAdView extends AdMobUnifiedNativeBaseAdView {

    public AdMobAdvancedNativeAdView(Context context) {
        super(context);
    }

    @Override
    public int[] layoutIds() {
        return new int[]{R.layout.ad_native_main_banner};
    }
}
