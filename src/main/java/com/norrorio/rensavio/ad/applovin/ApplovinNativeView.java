/*
 * AppLovin native ad view that takes everything from ApplovinBaseView except its single layout,
 * ad_framelayout.
 */
package com.norrorio.rensavio.ad.applovin;

import android.content.Context;

import com.lexing.dream.interpretation.R;
import com.library.ad.strategy.view.ApplovinBaseView;

public class ApplovinNativeView extends ApplovinBaseView {
    public ApplovinNativeView(Context context) {
        super(context);
    }

    @Override
    public int[] layoutIds() {
        return new int[]{R.layout.ad_framelayout};
    }
}
