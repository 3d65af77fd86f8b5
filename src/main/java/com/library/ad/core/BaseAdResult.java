/*
 * Sits between a finished request and the way its ad is shown. The request hands it the AdInfo and
 * the event listener, a Show implementation registers itself, and bind passes the resource's first
 * ad to that Show. A successful show marks the resource as shown. A view-based show also reports
 * the bound view through onViewBind.
 */
package com.library.ad.core;

import android.view.View;
import android.view.ViewGroup;

import com.library.ad.utils.AdUtil;

/**
 * 广告的展示结果：把资源交给展示方式（全屏、横幅或广告视图）
 */
public class BaseAdResult<T> {

    /**
     * How one kind of ad is shown. The show classes hand themselves to the result they are built
     * from.
     */
    public interface Show<T> {
        boolean show(ViewGroup container, T ad, AdInfo adInfo, OnAdEventListener adEventListener);
    }

    /**
     * Shared do-nothing instance, since every method of OnAdEventListener is empty.
     */
    private static final OnAdEventListener NO_EVENTS = new OnAdEventListener();

    private Show<T> mShow;

    private AdInfo mAdInfo;

    private OnAdEventListener mAdEventListener;

    private OnViewBindListener mViewBindListener;

    public void setShow(Show<T> show) {
        mShow = show;
    }

    public void setAdInfo(AdInfo adInfo) {
        mAdInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return mAdInfo;
    }

    public void setAdEventListener(OnAdEventListener adEventListener) {
        mAdEventListener = adEventListener;
    }

    /** Never null, so the show classes can report events without checks. */
    public OnAdEventListener getAdEventListener() {
        return mAdEventListener == null ? NO_EVENTS : mAdEventListener;
    }

    public void setViewBindListener(OnViewBindListener viewBindListener) {
        mViewBindListener = viewBindListener;
    }

    /** Tells the view bind listener, if any, that an ad view went into its container. */
    public void onViewBind(View adView) {
        if (mViewBindListener != null) {
            mViewBindListener.onViewBind(adView, mAdInfo);
        }
    }

    /**
     * Shows the first ad of the resource. A shown ad is used up, so the cache drops it afterwards.
     */
    @SuppressWarnings("unchecked")
    public boolean bind(ViewGroup container, BaseResource<?> res) {
        // No registered show, a missing resource or an empty one all return false without calling
        // the show.
        if (mShow == null || res == null || res.get().isEmpty()) {
            AdUtil.log("没有可展示的广告", mAdInfo);
            return false;
        }
        // Only the first ad is shown. The cast to T is unchecked and holds only when the resource
        // came from a request of the same ad type.
        boolean result = mShow.show(container, (T) res.get().get(0), mAdInfo, getAdEventListener());
        if (result) {
            res.setShown();
        }
        AdUtil.log("展示广告", result ? "成功" : "失败", mAdInfo);
        return result;
    }
}
