/*
 * Outcome of loading ads for one place, reported with the AdInfo of the ad concerned.
 */
package com.library.ad.core;

/**
 * 一次广告请求流程的结果
 */
public interface OnRequestListener {

    void onStart();

    void onSuccess(AdInfo adInfo);

    /**
     * @param adInfo null when every request of the place failed
     */
    void onFailure(AdInfo adInfo);
}
