/*
 * Base view for AdMob native ads: subclasses supply the layout, and onBindData inflates it into
 * this view, fills the three text fields and makes the whole view forward clicks to onAdClick.
 */
package com.library.ad.strategy.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.library.ad.core.AbstractAdView;

/**
 * Admob 原生广告视图: headline, body and call to action into the layout's ad_title, ad_body and
 * ad_call_to_action.
 */
public abstract class AdMobUnifiedNativeBaseAdView extends AbstractAdView<NativeAd> {

    public AdMobUnifiedNativeBaseAdView(Context context) {
        super(context, "AM");
    }

    @Override
    public void onBindData(@NonNull NativeAd nativeAd) {
        inflate(getContext(), getLayoutId(), this);
        setText("ad_title", nativeAd.getHeadline());
        setText("ad_body", nativeAd.getBody());
        setText("ad_call_to_action", nativeAd.getCallToAction());
        setOnClickListener(view -> onAdClick());
    }

    private void setText(String idName, String text) {
        // Views are found by resource name; a name missing from the layout, or a view that is not
        // a TextView, is skipped without error.
        View view = getView(getIdByStr(idName));
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
