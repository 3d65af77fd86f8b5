/*
 * Shows a loaded MAX app-open ad. Its display, close, click and display-failure callbacks go to
 * the event listener that RewardBaseShow.show stored, together with the stored ad info.
 */
package com.library.ad.strategy.show.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.library.ad.core.BaseAdResult;
import com.library.ad.strategy.show.RewardBaseShow;

/**
 * Applovin 开屏广告的展示
 */
public class ApplovinOpenShow extends RewardBaseShow<MaxAppOpenAd> {

    public ApplovinOpenShow(BaseAdResult baseAdResult) {
        super(baseAdResult);
    }

    @Override
    public boolean interstitialShow(MaxAppOpenAd appOpenAd) {
        // An ad that is missing or not yet ready is not shown, and no listener is called.
        if (appOpenAd == null || !appOpenAd.isReady()) {
            return false;
        }
        // Replaces the request's listener: from now on the events belong to this display.
        appOpenAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                adEventListener.onShow(mAdInfo, 0);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                adEventListener.onClose(mAdInfo, 0);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                adEventListener.onClick(mAdInfo, 0);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                adEventListener.onRewardedAdFailedToShow(mAdInfo, 0);
            }
        });
        // True means the show was started; whether the ad displayed arrives later through
        // onAdDisplayed or onAdDisplayFailed.
        appOpenAd.showAd();
        return true;
    }
}
