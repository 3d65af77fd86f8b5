/*
 * Loads and shows the ads of one place. Each call builds the place's requests afresh from its
 * PlaceConfig and InfoConfigManager, then gives them priorities, adds the optional default request
 * and attaches this manager's listeners. load fills caches only, loadAndShow requests and binds
 * into a container, and show binds the first usable cached ad without starting a RequestManager.
 * The static init sets the context, app config and parallel flag that every instance reads.
 */
package com.library.ad;

import android.app.Application;
import android.view.ViewGroup;

import com.library.ad.core.BaseAdRequest;
import com.library.ad.core.BaseAdResult;
import com.library.ad.core.BaseResource;
import com.library.ad.core.OnAdEventListener;
import com.library.ad.core.OnRequestListener;
import com.library.ad.core.OnViewBindListener;
import com.library.ad.core.RequestManager;
import com.library.ad.strategy.PlaceConfig;
import com.library.ad.strategy.StrategyConfig;
import com.library.ad.utils.AdUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 广告入口：一个广告位的加载与展示
 * <p>
 * The place's networks come from its PlaceConfig (StrategyConfig); the default request, when set,
 * is tried after all of them.
 */
public class AdManager {

    /** Whether the requests of a place run side by side instead of one after another. */
    private static boolean sParallel;

    private final String mPlaceId;

    private OnAdEventListener mAdEventListener;

    private OnRequestListener mRequestListener;

    private BaseAdRequest<?> mDefaultRequest;

    private OnViewBindListener mViewBindListener;

    /**
     * @param productId          the app's id at the ad config service
     * @param channel            the app's channel at the ad config service
     * @param remoteConfigXml    the remote config defaults (an xml resource)
     * @param parallel           run the requests of a place side by side
     * @param debug              write the library's debug log
     */
    public static void init(Application application, long productId, String channel, int remoteConfigXml,
                            boolean parallel, boolean debug) {
        AdUtil.setDebug(debug);
        AdLibraryContext.init(application);
        AdLibraryContext.setAppConfig(productId, channel, remoteConfigXml);
        // Static, so the last init call decides for every AdManager.
        sParallel = parallel;
        AdUpdateJobService.schedule(application);
    }

    /** Whether an unexpired ad of the place is ready to show. */
    public static boolean hasCache(String placeId) {
        // Returns true at the first request holding a cache; a place without config has no
        // requests and gives false.
        for (BaseAdRequest<?> request : placeRequests(placeId)) {
            if (request.getCache() != null) {
                return true;
            }
        }
        return false;
    }

    private static List<BaseAdRequest<?>> placeRequests(String placeId) {
        PlaceConfig placeConfig = StrategyConfig.instance().getPlaceConfig(placeId);
        List<BaseAdRequest<?>> requests = new ArrayList<>();
        // A place without config yields an empty list, so load and loadAndShow then run only the
        // default request, if one is set.
        if (placeConfig != null) {
            requests.addAll(InfoConfigManager.getInstance().apply(placeId, placeConfig.createRequests()));
        }
        return requests;
    }

    public AdManager(String placeId) {
        mPlaceId = placeId;
    }

    public AdManager setAdEventListener(OnAdEventListener adEventListener) {
        mAdEventListener = adEventListener;
        return this;
    }

    public AdManager setRequestListener(OnRequestListener requestListener) {
        mRequestListener = requestListener;
        return this;
    }

    public AdManager setDefaultRequest(BaseAdRequest<?> defaultRequest) {
        mDefaultRequest = defaultRequest;
        return this;
    }

    public AdManager setViewBindListener(OnViewBindListener viewBindListener) {
        mViewBindListener = viewBindListener;
        return this;
    }

    /**
     * The place's requests in the order they are tried, the default request last, each with this
     * manager's listeners. Without results they only fill the cache.
     */
    private List<BaseAdRequest<?>> requests(boolean withResults) {
        List<BaseAdRequest<?>> requests = placeRequests(mPlaceId);
        for (int i = 0; i < requests.size(); i++) {
            // Priorities count down from the front: three requests get 3, 2 and 1, and the default
            // request below gets 0, the lowest of all.
            requests.get(i).setPriority(requests.size() - i);
        }
        if (mDefaultRequest != null) {
            // The same default request object serves every call, so its priority and listeners are
            // set again each time.
            mDefaultRequest.setPriority(0);
            requests.add(mDefaultRequest);
        }
        for (BaseAdRequest<?> request : requests) {
            if (!withResults) {
                // Drops the request's result object, so a preload has nothing to bind the arrived
                // ad into.
                request.setAdResult(null);
            } else if (request.getAdResult() != null) {
                // Only a request that has a result gets the bind listener; every request gets the
                // event listener below.
                request.getAdResult().setViewBindListener(mViewBindListener);
            }
            // Set on every request, even to null, so a listener attached earlier is always
            // replaced by this manager's.
            request.setInnerAdEventListener(mAdEventListener);
        }
        return requests;
    }

    /** 预加载：请求到的广告放进缓存 */
    public void load() {
        List<BaseAdRequest<?>> requests = requests(false);
        AdUtil.log("预加载广告位", mPlaceId, requests.size());
        // The activity is read at call time and is null when no live activity is tracked.
        new RequestManager(requests, AdLibraryContext.getActivity())
                .addRequestListener(mRequestListener)
                .start(sParallel);
    }

    /** 请求并展示到容器里 */
    public void loadAndShow(ViewGroup container) {
        List<BaseAdRequest<?>> requests = requests(true);
        AdUtil.log("请求并展示广告位", mPlaceId, requests.size());
        new RequestManager(requests, AdLibraryContext.getActivity())
                .addRequestListener(mRequestListener)
                .into(container)
                .start(sParallel);
    }

    /**
     * 展示缓存的广告. Without a usable cached ad the request listener hears onFailure and the event
     * listener onRewardedAdFailedToShow, so a screen waiting for the ad goes on.
     */
    public void show(ViewGroup container) {
        // onStart fires before any lookup, so each show gives onStart followed by exactly one of
        // onSuccess or onFailure.
        if (mRequestListener != null) {
            mRequestListener.onStart();
        }
        List<BaseAdRequest<?>> requests = requests(true);
        // Collections.sort needs BaseAdRequest to be Comparable; the resulting order decides which
        // cached ad is tried first.
        Collections.sort(requests);
        for (BaseAdRequest<?> request : requests) {
            BaseResource<?> res = request.getCache();
            BaseAdResult<?> adResult = request.getAdResult();
            // All three must hold: a cached ad, a result to bind it with, and a successful bind; a
            // failed bind moves on to the next request.
            if (res != null && adResult != null && adResult.bind(container, res)) {
                // A cache that is no longer available after binding is removed; one that is still
                // available stays cached for a later show.
                if (!res.isAvail()) {
                    request.removeCache();
                }
                if (mRequestListener != null) {
                    mRequestListener.onSuccess(request.getAdInfo());
                }
                return;
            }
        }
        AdUtil.log("没有可展示的缓存广告", mPlaceId);
        if (mRequestListener != null) {
            mRequestListener.onFailure(null);
        }
        if (mAdEventListener != null) {
            // The event listener hears onRewardedAdFailedToShow whatever kind of ad the place
            // holds, with a null ad and 0.
            mAdEventListener.onRewardedAdFailedToShow(null, 0);
        }
    }
}
