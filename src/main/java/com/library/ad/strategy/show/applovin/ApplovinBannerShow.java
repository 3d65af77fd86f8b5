/*
 * Puts a loaded MAX banner view into the given container, and returns false when either is
 * missing.
 */
package com.library.ad.strategy.show.applovin;

import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.library.ad.core.BaseAdResult;
import com.library.ad.strategy.show.BannerBaseShow;

/**
 * Applovin 横幅广告的展示
 */
public class ApplovinBannerShow extends BannerBaseShow<MaxAdView> {

    public ApplovinBannerShow(BaseAdResult adResult) {
        super(adResult);
    }

    @Override
    public boolean bannerShow(ViewGroup container, MaxAdView adView) {
        if (container == null || adView == null) {
            return false;
        }
        // A view can have only one parent, so the banner is first taken out of any earlier
        // container; this lets the same banner move between screens.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
        return true;
    }
}
