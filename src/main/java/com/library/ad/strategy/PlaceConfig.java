/*
 * Describes one ad place: its id, and a fresh ordered list of network requests that StrategyConfig
 * hands out for each run.
 */
package com.library.ad.strategy;

import com.library.ad.core.BaseAdRequest;

import java.util.List;

/**
 * 广告位配置：一个广告位由哪些广告网络来请求
 */
public abstract class PlaceConfig {

    public abstract String getPlaceId();

    /**
     * New requests for one run of the place, each with its unit id, ad type and the result that
     * shows it; the first is the one tried first.
     */
    public abstract List<BaseAdRequest<?>> createRequests();
}
