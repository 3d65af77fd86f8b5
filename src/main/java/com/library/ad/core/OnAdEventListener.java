/*
 * A class rather than an interface, so a caller overrides only the events it needs. The shown
 * callers pass 0 as the int.
 */
package com.library.ad.core;

/**
 * 广告展示中的事件，全部默认不处理
 */
public class OnAdEventListener {

    public void onShow(AdInfo adInfo, int i) {
    }

    public void onClick(AdInfo adInfo, int i) {
    }

    public void onClose(AdInfo adInfo, int i) {
    }

    public void onUserEarnedReward(AdInfo adInfo, int i) {
    }

    public void onRewardedAdFailedToShow(AdInfo adInfo, int i) {
    }

    public void onAdTimeOver(AdInfo adInfo, int i) {
    }
}
