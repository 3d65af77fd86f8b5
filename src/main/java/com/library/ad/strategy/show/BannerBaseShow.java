/*
 * Base for shows that put a loaded ad view into a container. The constructor registers the
 * instance as the result's Show, so merely constructing one wires it up.
 */
package com.library.ad.strategy.show;

import android.view.ViewGroup;

import com.library.ad.core.AdInfo;
import com.library.ad.core.BaseAdResult;
import com.library.ad.core.OnAdEventListener;

/**
 * 横幅广告的展示方式：广告视图放进容器
 */
public abstract class BannerBaseShow<T> implements BaseAdResult.Show<T> {

    @SuppressWarnings("unchecked")
    public BannerBaseShow(BaseAdResult adResult) {
        adResult.setShow(this);
    }

    @Override
    public boolean show(ViewGroup container, T ad, AdInfo adInfo, OnAdEventListener adEventListener) {
        // adInfo and the event listener are not used here.
        return bannerShow(container, ad);
    }

    public abstract boolean bannerShow(ViewGroup container, T ad);
}
