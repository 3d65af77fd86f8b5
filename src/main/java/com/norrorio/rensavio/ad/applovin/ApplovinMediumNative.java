/*
 * AppLovin native request for a place id that reports type 1, unlike ApplovinSmallNative's 2, and
 * inherits all request work.
 */
package com.norrorio.rensavio.ad.applovin;

import androidx.annotation.NonNull;

import com.library.ad.strategy.request.applovin.ApplovinNativeRequest;

public class ApplovinMediumNative extends ApplovinNativeRequest {

    @Override
    public int getType() {
        return 1;
    }

    public ApplovinMediumNative(@NonNull String placeId) {
        super(placeId);
    }
}
