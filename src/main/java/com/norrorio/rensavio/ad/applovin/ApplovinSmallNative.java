/*
 * AppLovin native request for a place id that reports type 2, unlike ApplovinMediumNative's 1, and
 * inherits all request work.
 */
package com.norrorio.rensavio.ad.applovin;

import androidx.annotation.NonNull;

import com.library.ad.strategy.request.applovin.ApplovinNativeRequest;

public class ApplovinSmallNative extends ApplovinNativeRequest {

    @Override
    public int getType() {
        return 2;
    }

    public ApplovinSmallNative(@NonNull String placeId) {
        super(placeId);
    }
}
