/*
 * Runs a group of ad requests for one placement, either one after another or all at once, and
 * binds a successful result into a container view. start picks the mode: the serial path pops
 * requests off a queue and moves on after each failure, while the parallel path starts every
 * request and counts finishes until all have reported. Each request reports back through one
 * shared inner listener, which decides whether to bind or cache the result and relays events to
 * the caller's listeners. into ties the manager to the host activity's registry so onDestroy can
 * unregister it and destroy every request.
 */
package com.library.ad.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.library.ad.utils.AdUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告请求管理器
 */
public class RequestManager extends RequestManagerBase {

    /**
     * Work queue: serial runs remove requests from its head, so it shrinks as a run proceeds; in
     * parallel runs its size is the number of reports to wait for.
     */
    private final LinkedList<BaseAdRequest<?>> mRequests = new LinkedList<>();

    /**
     * Keeps every request passed in, untouched by runs, so onDestroy can still destroy requests
     * that a serial run already removed from mRequests.
     */
    private final ArrayList<BaseAdRequest<?>> mRequestsContainer = new ArrayList<>();

    private final List<OnRequestListener> mRequestListeners = new ArrayList<>();

    private final List<OnItemRequestListener> mOnItemRequestListeners = new ArrayList<>();

    private boolean mIsParallel;

    /**
     * Held softly so the manager does not keep the container view alive; getAdContainer returns
     * null once the view is cleared or if none was set.
     */
    private SoftReference<ViewGroup> softContainer;

    /**
     * Handed to each request that startAdRequest starts or takes over.
     */
    private Object reference;

    public RequestManager(Object reference, BaseAdRequest<?>... requests) {
        Collections.addAll(mRequests, requests);
        Collections.addAll(mRequestsContainer, requests);
        this.reference = reference;
    }

    public RequestManager(@NonNull List<BaseAdRequest<?>> list, Object reference) {
        mRequests.addAll(list);
        mRequestsContainer.addAll(list);
        this.reference = reference;
    }

    /**
     * These listeners get per-request start, success and failure events and one all-finished
     * event, but only in parallel runs; null is ignored.
     */
    public RequestManager addParallelRequestListener(OnItemRequestListener listener) {
        if (listener != null) {
            mOnItemRequestListeners.add(listener);
        }
        return this;
    }

    /**
     * Null is ignored. These listeners hear onStart from every run but success or failure only
     * from serial runs, and serialFinish drops them after its one report.
     */
    public RequestManager addRequestListener(OnRequestListener listener) {
        if (listener != null) {
            mRequestListeners.add(listener);
        }
        return this;
    }

    public ViewGroup getAdContainer() {
        if (softContainer != null) {
            return softContainer.get();
        } else {
            AdUtil.log("softContainer 容器为空");
        }
        return null;
    }

    private String mPlaceId;

    /**
     * Registers this manager with the RequestHolder of the container's activity when one can be
     * found, then stores the container; a null view leaves everything unchanged.
     */
    public RequestManager into(@NonNull ViewGroup viewGroup) {
        if (null != viewGroup) {
            Activity activity = getActivityFromView(viewGroup);
            if (null != activity) {
                RequestHolder requestHolder = RequestRegistry.instance.getRegistryFor(activity);
                if (null != requestHolder) {
                    requestHolder.requestManagers.add(this);
                }
            }
            setAdContainer(viewGroup);
        }
        return this;
    }

    @Override
    public void onDestroy() {
        // Stays empty when no container is held, so the log line still runs.
        String tag = "";
        if (null != getAdContainer()) {
            tag = getAdContainer().getContext().getClass().getSimpleName();
            Activity activity = getActivityFromView(getAdContainer());
            if (null != activity) {
                RequestHolder requestHolder = RequestRegistry.instance.getRegistryFor(activity);
                if (null != requestHolder) {
                    requestHolder.requestManagers.remove(this);
                }
            }
        }
        AdUtil.log("要展示广告的界面销毁啦", tag, this);
        setAdContainer(null);
        // Uses mRequestsContainer rather than mRequests, which a serial run may have emptied.
        for (BaseAdRequest<?> request : mRequestsContainer) {
            if (null != request) {
                request.onDestroy();
            }
        }
        mRequests.clear();
        mRequestListeners.clear();
        mOnItemRequestListeners.clear();
    }

    public void setAdContainer(ViewGroup adContainer) {
        softContainer = new SoftReference<>(adContainer);
    }

    public void start() {
        start(false);
    }

    public void start(boolean isParallel) {
        this.mIsParallel = isParallel;
        if (!mRequests.isEmpty()) {
            // The place ID is read before sortRequests reorders the queue or drops nulls, so it
            // comes from the first request in the order given.
            mPlaceId = mRequests.get(0).getPlaceId();
        }
        AdUtil.log("整个请求流程开始", isParallel ? "并行" : "串行", this, "广告位ID：" + mPlaceId);
        // 把广告的启动请求回调给它的调用者
        for (OnRequestListener listener : mRequestListeners) {
            listener.onStart();
        }
        // 根据请求的种类进行不同的处理
        if (this.mIsParallel) {
            parallel();
        } else {
            serial();
        }
    }

    /**
     * Counts parallel requests that have reported success or failure; the all-finished event fires
     * when it reaches mRequests.size(), e.g. with three requests on the third report.
     */
    private final AtomicInteger requestFinishCount = new AtomicInteger();

    /**
     * Becomes true once a parallel bind succeeds, so later successes are cached instead of
     * replacing the shown ad.
     */
    private boolean parallelSuccess = false;

    private void parallel() {
        sortRequests();
        for (final BaseAdRequest<?> adRequest : mRequests) {
            startAdRequest(adRequest);
        }
    }

    /**
     * 广告器的请求失败回调
     *
     * @param unitId 广告器的 unitId
     */
    private void parallelItemFailure(String unitId) {
        for (OnItemRequestListener itemRequestListener : mOnItemRequestListeners) {
            itemRequestListener.onFailure(unitId);
        }
    }

    /**
     * 广告器的全部请求完成回调(所有广告器的请求 成功或者失败 之后的回调)
     *
     * @param adResult 广告器的请求结果
     */
    private void parallelItemAllFinish(boolean adResult) {
        for (OnItemRequestListener itemRequestListener : mOnItemRequestListeners) {
            itemRequestListener.onAllFinish(adResult);
        }
        AdUtil.log("整个并行请求过程完成", adResult ? "成功" : "失败", this, "广告位ID：" + mPlaceId);
    }

    /**
     * 广告器的启动请求回调
     *
     * @param unitId 广告器的 unitId
     */
    private void parallelItemStart(String unitId) {
        for (OnItemRequestListener itemRequestListener : mOnItemRequestListeners) {
            itemRequestListener.onStart(unitId);
        }
    }

    /**
     * 广告器的请求成功回调
     *
     * @param adRequest  广告请求
     * @param fileResult 获得的资源
     */
    private void parallelItemSuccess(BaseAdRequest<?> adRequest, BaseResource<?> fileResult) {
        for (OnItemRequestListener itemRequestListener : mOnItemRequestListeners) {
            itemRequestListener.onSuccess(adRequest, adRequest.getAdResult(), fileResult);
        }
    }

    private final OnItemRequestListener mInnerRequestListener = new OnItemRequestListener() {

        @Override
        public void onFailure(final String unitId) {
            // Serial mode just tries the next queued request; the caller hears of failure only
            // when the queue runs dry.
            if (!mIsParallel) {
                performSerial();
            } else {
                parallelItemFailure(unitId);
                // Here the all-finished event carries whether any earlier request bound.
                if (requestFinishCount.incrementAndGet() >= mRequests.size()) {
                    parallelItemAllFinish(parallelSuccess);
                }
            }
        }

        @Override
        public void onStart(final String unitId) {
            if (mIsParallel) {
                parallelItemStart(unitId);
            }
        }

        @Override
        public void onSuccess(BaseAdRequest<?> adRequest, BaseAdResult<?> adResult, BaseResource<?> fileResult) {
            // Stays true on the cache-only path, so a serial run then reports success.
            boolean result = true;
            // Caches instead of binding when an ad is already shown, there is no result to bind,
            // or a banner or native ad has no container to go into.
            if (parallelSuccess || null == adResult || ((BaseAdRequest.AD_TYPE_BANNER == adRequest.getAdType() || BaseAdRequest.AD_TYPE_NATIVE == adRequest.getAdType()) && null == getAdContainer())) {
                AdUtil.log("请求成功，准备放入缓存,原因：", "mAdContainer=" + getAdContainer(), "baseAdResult=" + adResult, "已经成功:" + parallelSuccess, adRequest.getKey());
                adRequest.cache(fileResult);
            } else {
                if (adRequest.isNeedCache()) {
                    adRequest.cache(fileResult);
                }
                // The lock is on the class, so it is shared by every manager. Only the first
                // success to get here binds; in a parallel run the flag is set here, once a bind
                // has shown the ad, and a success that finds it set is cached.
                synchronized (RequestManager.class) {
                    if (!parallelSuccess) {
                        result = adResult.bind(getAdContainer(), fileResult);
                        parallelSuccess = mIsParallel && result;
                        // After a bind whose resource is no longer available, the AdCache entry
                        // under this request's key is removed.
                        if (result && !fileResult.isAvail()) {
                            AdCache.getInstance().remove(adRequest.getKey());
                        }
                    } else if (!adRequest.isNeedCache()) {
                        adRequest.cache(fileResult);
                    }
                }
            }
            // 仅串行请求可直接回调，原因是并行对所有请求的回调同意在 parallelItemAllFinish 处理
            if (!mIsParallel) {
                serialFinish(result, adRequest.getAdInfo());
            } else {
                // Only ever set, never cleared here: a bind that failed leaves the flag as the
                // locked block left it, so a later parallel success can still bind.
                if (result) parallelSuccess = true;
                parallelItemSuccess(adRequest, fileResult);
                if (requestFinishCount.incrementAndGet() >= mRequests.size()) {
                    // Unlike onFailure, this passes the result of this request alone.
                    parallelItemAllFinish(result);
                }
            }
        }

        @Override
        public void onAllFinish(boolean adResult) {
            //不要在这里处理任何逻辑
        }
    };

    /**
     * 进行到下一个广告器的请求
     */
    private void performSerial() {
        // The emptiness check and the removal of the head happen under one lock. Example: with A
        // and B queued, A fails, B starts, B fails, the queue is empty and serialFinish reports
        // failure with no AdInfo.
        synchronized (mRequests) {
            if (mRequests.isEmpty()) {
                serialFinish(false, null);
            } else {
                startAdRequest(mRequests.removeFirst());
            }
        }
    }

    private void serial() {
        sortRequests();
        performSerial();
    }

    /**
     * 串行请求完成回调(所有串行请求完成的情况下的回调)
     *
     * @param result 广告器的请求结果
     */
    private void serialFinish(boolean result, AdInfo adInfo) {
        AdUtil.log("整个串行请求过程完成", result ? "成功" : "失败", this, "广告位ID：" + mPlaceId);
        for (OnRequestListener requestListener : mRequestListeners) {
            if (result) {
                requestListener.onSuccess(adInfo);
            } else {
                requestListener.onFailure(adInfo);
            }
        }
        // Listeners are dropped after one report, so any later finish reaches no one.
        mRequestListeners.clear();
    }


    private void startAdRequest(BaseAdRequest request) {
        if (request != null) {
            // A request with the same key already in flight is reused: it is re-pointed at this
            // manager's listener, ad result, event, timeout and cache listeners and reference, and
            // is not restarted, so its pending result reaches this manager.
            BaseAdRequest requestInTracker = RequestingTracker.get(request.getKey());
            if (requestInTracker != null) {
                AdUtil.log("存在相同UnitId正在进行的请求，用正在进行的请求替换当前请求", this);
                //如果存在相同的请求，应该替换监听器
                requestInTracker.setRequestListener(mInnerRequestListener);
                requestInTracker.setAdResult(request.getAdResult());
                requestInTracker.setInnerAdEventListener(request.getInnerAdEventListener());
                requestInTracker.timeoutListener(request.mOnTimeoutListener);
                requestInTracker.dataCacheListener(request.mOnDataCacheListener);
                requestInTracker.setReference(reference);
            } else {
                AdUtil.log("不存在相同UnitId的请求，发起新的请求", this);
                request.setRequestListener(mInnerRequestListener);
                request.setReference(reference);
                request.start();
            }
        } else {
            AdUtil.log("adRequest is null");
        }
    }

    private void sortRequests() {
        // Walks from the end so removing a null does not shift indexes still to be visited; the
        // sort then uses BaseAdRequest's own ordering.
        for (int i = mRequests.size() - 1; i >= 0; i--) {
            BaseAdRequest<?> request = mRequests.get(i);
            if (request == null) {
                mRequests.remove(i);
            }
        }
        Collections.sort(mRequests);
    }

    /**
     * 当要显示的界面未销毁前，此处可以查到宿主
     */
    public static Activity getActivityFromView(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        String tag = context.getClass().getName();
        AdUtil.log("准备获取容器的上下文", tag);
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // 上下文不一定是 Activity，强转可能抛出 ClassCastException
        try {
            // Unwraps one level only: a ContextWrapper whose base context is an Activity gives
            // that Activity; if either cast fails null is returned, and a null base context also
            // comes back as null.
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            return (Activity) baseContext;
        } catch (ClassCastException e) {
            AdUtil.log("获取广告容器的上下文失败", tag);
        }
        return null;
    }

}
