/*
 * Base for full-screen shows. The constructor registers it as the result's Show, and show stores
 * the ad info and event listener in fields before calling interstitialShow, so a subclass's ad
 * callbacks can report through them later.
 */
package com.library.ad.strategy.show;

import android.view.ViewGroup;

import com.library.ad.core.AdInfo;
import com.library.ad.core.BaseAdResult;
import com.library.ad.core.OnAdEventListener;

/**
 * 全屏（激励、插屏、开屏）广告的展示方式
 */
public abstract class RewardBaseShow<T> implements BaseAdResult.Show<T> {

    protected OnAdEventListener adEventListener;

    protected AdInfo mAdInfo;

    @SuppressWarnings("unchecked")
    public RewardBaseShow(BaseAdResult baseAdResult) {
        baseAdResult.setShow(this);
    }

    /** A full-screen ad needs no container. */
    @Override
    public boolean show(ViewGroup container, T ad, AdInfo adInfo, OnAdEventListener adEventListener) {
        this.adEventListener = adEventListener;
        this.mAdInfo = adInfo;
        return interstitialShow(ad);
    }

    public abstract boolean interstitialShow(T ad);
}
