/*
 * The constructor registers this object as the result's show. show then builds a fresh view from
 * the factory, binds it, swaps it into the container, and reports both the bind and the show
 * event.
 */
package com.library.ad.core;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 以广告视图展示：a new view of the factory's kind is bound to the ad and replaces what the
 * container held.
 */
public class AdViewShow<T> implements BaseAdResult.Show<T> {

    public interface Factory<T> {
        AbstractAdView<T> create(Context context);
    }

    private final BaseAdResult<T> mAdResult;

    private final Factory<T> mFactory;

    public AdViewShow(BaseAdResult<T> adResult, Factory<T> factory) {
        mAdResult = adResult;
        mFactory = factory;
        adResult.setShow(this);
    }

    @Override
    public boolean show(ViewGroup container, T ad, AdInfo adInfo, OnAdEventListener adEventListener) {
        // With no container or no ad, false is returned and the container keeps its old content.
        if (container == null || ad == null) {
            return false;
        }
        AbstractAdView<T> view = mFactory.create(container.getContext());
        view.mAdInfo = adInfo;
        view.mAdEventListener = adEventListener;
        // Binding comes before the container is cleared, so an exception thrown while binding
        // leaves the old views in place.
        view.onBindData(ad);
        container.removeAllViews();
        container.addView(view);
        mAdResult.onViewBind(view);
        // adEventListener must not be null here. BaseAdResult.bind passes getAdEventListener,
        // which never returns null.
        adEventListener.onShow(adInfo, 0);
        return true;
    }
}
