/*
 * Callbacks from one BaseAdRequest: onStart when it begins, then onSuccess or onFailure once;
 * onFailure also covers a timeout.
 */
package com.library.ad.core;

/**
 * 单个广告器的请求结果
 */
public interface OnItemRequestListener {

    void onStart(String unitId);

    void onSuccess(BaseAdRequest<?> adRequest, BaseAdResult<?> adResult, BaseResource<?> resource);

    void onFailure(String unitId);

    void onAllFinish(boolean adResult);
}
