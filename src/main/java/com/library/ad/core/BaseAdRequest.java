/*
 * One load of one network's ad for one place. start marks the request running, records it in
 * RequestingTracker under its key, arms the timeout and calls performLoad; the subclass then
 * reports through requestSuccess or requestFailure. Every ending goes through finish, which clears
 * mRunning, cancels the timeout and untracks the request. The mRunning checks therefore let only
 * the first outcome count. A success goes to the item request listener, or straight into AdCache
 * when there is none.
 */
package com.library.ad.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.library.ad.utils.AdUtil;

/**
 * 单个广告网络的请求
 * <p>
 * A request ends once: with its first callback (requestSuccess or requestFailure) or with its
 * timeout, whichever comes first; anything later is ignored. performLoad's return value is only
 * logged: some networks return false after starting a load, so a request that is never answered
 * ends at its timeout.
 */
public abstract class BaseAdRequest<T> implements Comparable<BaseAdRequest> {

    /** Full-screen ads need no container. */
    public static final int AD_TYPE_FULL_SCREEN = 0;

    public static final int AD_TYPE_BANNER = 1;

    public static final int AD_TYPE_NATIVE = 2;

    /**
     * In milliseconds; also used when the constructor is given a timeout that is not positive.
     */
    public static final int DEFAULT_TIMEOUT = 15000;

    /** Ads are kept for an hour. */
    public static final long CACHE_TIME = 60 * 60 * 1000L;

    public interface OnTimeoutListener {
        void onTimeout(AdInfo adInfo);
    }

    public interface OnDataCacheListener {
        void onDataCache(AdInfo adInfo);
    }

    private final String mNetTag;

    private final String mPlaceId;

    private final int mRequestTimeOut;

    /**
     * Set from the config through setUnitId; while it is null, getUnitId returns the place id.
     */
    private String mUnitId;

    private int mAdType = AD_TYPE_FULL_SCREEN;

    /**
     * Read only by compareTo; 0 unless set.
     */
    private int mPriority;

    /**
     * Built lazily by getAdInfo and cleared by setUnitId, so it follows the current unit id.
     */
    private AdInfo mAdInfo;

    /**
     * Set through setAdResult, which also pushes this request's AdInfo and inner listener into it.
     */
    private BaseAdResult<?> mAdResult;

    private OnAdEventListener mInnerAdEventListener;

    private OnItemRequestListener mRequestListener;

    OnTimeoutListener mOnTimeoutListener;

    OnDataCacheListener mOnDataCacheListener;

    /** The activity (or other owner) the request runs for. */
    protected Object reference;

    /**
     * True from start until finish; the timeout and both callbacks check it.
     */
    private boolean mRunning;

    /**
     * Main-looper handler, so the timeout runs on the main thread whatever thread start was called
     * on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // finish also removes this runnable, so this check is a second guard against a timeout
            // after the request has ended.
            if (!mRunning) {
                return;
            }
            AdUtil.log("请求超时", getKey());
            // finish runs first, so the listeners called next already see the request ended and
            // untracked.
            finish();
            if (mOnTimeoutListener != null) {
                mOnTimeoutListener.onTimeout(getAdInfo());
            }
            // A timeout reaches the item listener as a plain failure, just as requestFailure does.
            if (mRequestListener != null) {
                mRequestListener.onFailure(getUnitId());
            }
        }
    };

    public BaseAdRequest(@NonNull String netTag, @NonNull String placeId) {
        this(netTag, placeId, DEFAULT_TIMEOUT);
    }

    public BaseAdRequest(@NonNull String netTag, @NonNull String placeId, int requestTimeOut) {
        mNetTag = netTag;
        mPlaceId = placeId;
        // Example: 0 or -5 give 15000; 8000 stays 8000.
        mRequestTimeOut = requestTimeOut > 0 ? requestTimeOut : DEFAULT_TIMEOUT;
    }

    /**
     * Starts the network's load. The outcome must come through requestSuccess or requestFailure.
     *
     * @param time the request's timeout in milliseconds
     */
    public abstract boolean performLoad(int time);

    public BaseAdRequest<T> setUnitId(String unitId) {
        mUnitId = unitId;
        // The next getAdInfo then carries the new unit. An AdInfo handed out earlier keeps the old
        // one.
        mAdInfo = null;
        return this;
    }

    /** The network's ad unit; the place id when the place config names none. */
    public String getUnitId() {
        return mUnitId == null ? mPlaceId : mUnitId;
    }

    public String getPlaceId() {
        return mPlaceId;
    }

    public String getNetTag() {
        return mNetTag;
    }

    /** Requests of one network and unit share the key, across places. */
    public String getKey() {
        // Example: tag "AM" with no unit set and place "home" gives "AM:home".
        return mNetTag + ":" + getUnitId();
    }

    public BaseAdRequest<T> setAdType(int adType) {
        mAdType = adType;
        return this;
    }

    public int getAdType() {
        return mAdType;
    }

    public BaseAdRequest<T> setPriority(int priority) {
        mPriority = priority;
        return this;
    }

    public AdInfo getAdInfo() {
        if (mAdInfo == null) {
            mAdInfo = new AdInfo(mPlaceId, mNetTag, getUnitId());
        }
        return mAdInfo;
    }

    public boolean isNeedCache() {
        return false;
    }

    public OnAdEventListener getInnerAdEventListener() {
        return mInnerAdEventListener;
    }

    public void setInnerAdEventListener(OnAdEventListener listener) {
        mInnerAdEventListener = listener;
        // Also pushed into a result set earlier, so the order of this call and setAdResult does
        // not matter.
        if (mAdResult != null) {
            mAdResult.setAdEventListener(listener);
        }
    }

    public BaseAdResult<?> getAdResult() {
        return mAdResult;
    }

    public void setAdResult(BaseAdResult adResult) {
        mAdResult = adResult;
        if (adResult != null) {
            // The result keeps this AdInfo object. A later setUnitId builds a new AdInfo for the
            // request, but not for this result.
            adResult.setAdInfo(getAdInfo());
            adResult.setAdEventListener(mInnerAdEventListener);
        }
    }

    public void setRequestListener(OnItemRequestListener listener) {
        mRequestListener = listener;
    }

    public void setReference(Object reference) {
        this.reference = reference;
    }

    public void timeoutListener(OnTimeoutListener listener) {
        mOnTimeoutListener = listener;
    }

    public void dataCacheListener(OnDataCacheListener listener) {
        mOnDataCacheListener = listener;
    }

    /** Higher priority first. */
    @Override
    public int compareTo(BaseAdRequest other) {
        // The arguments are swapped to sort by descending priority. Example: this = 5 and other =
        // 2 give compare(2, 5) = -1, so 5 comes first.
        return Integer.compare(other.mPriority, mPriority);
    }

    protected BaseResource<T> createResource(T ad) {
        return new BaseResource<>(ad, CACHE_TIME);
    }

    public void start() {
        // Marked running before performLoad, because a network may answer synchronously and a
        // request that is not running ignores its results.
        mRunning = true;
        // A newer request of the same key replaces the older one in the tracker, and the older
        // one's finish then leaves the newer entry alone.
        RequestingTracker.put(getKey(), this);
        if (mRequestListener != null) {
            mRequestListener.onStart(getUnitId());
        }
        // Armed before performLoad, so a load that never calls back still ends.
        mHandler.postDelayed(mTimeoutRunnable, mRequestTimeOut);
        boolean started;
        try {
            started = performLoad(mRequestTimeOut);
        } catch (Exception e) {
            // A load that throws ends at once as a failure tagged "exception"; that also cancels
            // the timeout.
            requestFailure("exception", e);
            return;
        }
        AdUtil.log("开始请求", getKey(), started ? "已发出" : "未确认发出");
    }

    private void finish() {
        mRunning = false;
        mHandler.removeCallbacks(mTimeoutRunnable);
        RequestingTracker.remove(getKey(), this);
    }

    public void requestSuccess(String tag, BaseResource<T> res) {
        if (!mRunning) {
            AdUtil.log("请求已结束，忽略结果", tag, getKey());
            return;
        }
        AdUtil.log(tag, getKey());
        // The request is ended before the listener hears of it, so anything the listener triggers
        // sees this request as done.
        finish();
        if (mRequestListener != null) {
            mRequestListener.onSuccess(this, mAdResult, res);
        } else {
            // With no item listener set, the ad goes into AdCache under this request's key.
            cache(res);
        }
    }

    public void requestFailure(String tag, Object error) {
        if (!mRunning) {
            AdUtil.log("请求已结束，忽略失败", tag, getKey());
            return;
        }
        AdUtil.log(tag, getKey(), error);
        finish();
        if (mRequestListener != null) {
            mRequestListener.onFailure(getUnitId());
        }
    }

    public void cache(BaseResource<?> res) {
        // The cache is keyed by network and unit, so any place that uses the same unit can read
        // the ad.
        AdCache.getInstance().cache(getKey(), res);
        if (mOnDataCacheListener != null) {
            mOnDataCacheListener.onDataCache(getAdInfo());
        }
    }

    /** The usable cached ad of this request's key, or null. */
    public BaseResource<?> getCache() {
        return AdCache.getInstance().get(getKey());
    }

    public void removeCache() {
        AdCache.getInstance().remove(getKey());
    }

    /** The screen the request ran for is gone: it reports to no one any more. */
    public void onDestroy() {
        // Ending a running request cancels its timeout and untracks it. Its later callbacks are
        // then ignored by the mRunning checks.
        if (mRunning) {
            finish();
        }
        // Drops the references to the screen's listeners and result.
        mRequestListener = null;
        mInnerAdEventListener = null;
        mAdResult = null;
    }
}
