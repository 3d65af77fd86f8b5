/*
 * Base view for AppLovin native ads: onBindData inflates the subclass layout into this view and
 * moves the already rendered MAX view into it.
 */
package com.library.ad.strategy.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.library.ad.core.AbstractAdView;

/**
 * Applovin 原生广告视图: the rendered MAX native view goes into the layout's ad_container.
 */
public abstract class ApplovinBaseView extends AbstractAdView<MaxNativeAdView> {

    public ApplovinBaseView(Context context) {
        super(context, "ALV");
    }

    @Override
    public void onBindData(@NonNull MaxNativeAdView nativeAdView) {
        inflate(getContext(), getLayoutId(), this);
        // The layout must hold a ViewGroup named ad_container, because both the cast and addView
        // depend on it.
        ViewGroup container = (ViewGroup) getView(getIdByStr("ad_container"));
        if (nativeAdView.getParent() instanceof ViewGroup) {
            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
        }
        container.addView(nativeAdView);
    }
}
