/*
 * Full-screen family ad view whose only change to BaseNqFamilyAdView is returning
 * ad_unit_common_native from getViewId.
 */
package com.norrorio.rensavio.ad.family;

import android.content.Context;

import com.lexing.dream.interpretation.R;

public class FamilyAdFullScreenView extends BaseNqFamilyAdView {


    public FamilyAdFullScreenView(Context context) {
        super(context);

    }


    @Override
    public int getViewId() {
        return R.layout.ad_unit_common_native;
    }
}
