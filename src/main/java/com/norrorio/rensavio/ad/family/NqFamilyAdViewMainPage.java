/*
 * Main-page family ad view whose only change to BaseNqFamilyAdView is returning ad_main_self from
 * getViewId.
 */
package com.norrorio.rensavio.ad.family;

import android.content.Context;

import com.lexing.dream.interpretation.R;

public class NqFamilyAdViewMainPage extends BaseNqFamilyAdView {
    public NqFamilyAdViewMainPage(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.ad_main_self;
    }
}
