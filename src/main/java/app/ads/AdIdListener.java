/*
 * Receives the result of an asynchronous advertising id lookup, stores the id in
 * AppGlobals.deviceId, forwards it to the StartupState callback when one is set, and marks startup
 * finished. A failed lookup is only logged; it sets nothing and calls nothing.
 */
package app.ads;

import androidx.ads.identifier.AdvertisingIdInfo;

import com.norrorio.rensavio.AppGlobals;

import app.rensavio.listeners.TokenCallback;
import callbacks.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFactory;
import startup.StartupState;

public final class AdIdListener implements ResultCallback {
    public final StartupState holder;


    public AdIdListener(StartupState holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        LogFactory.tag("SplashActivity").debug("Failed to connect to Advertising ID provider");
    }

    @Override
    public final void onSuccess(Object result) {
        AdvertisingIdInfo advertisingIdInfo = (AdvertisingIdInfo) result;
        // A null result leaves the id null. It is still stored in AppGlobals.deviceId and then
        // reaches the null check below.
        String advertisingId = null;
        if (advertisingIdInfo != null) {
            advertisingId = advertisingIdInfo.getId();
        }
        AppGlobals.deviceId = advertisingId;
        LogFactory.tag("SplashActivity").debug("AdvertisingId: " + advertisingId);
        TokenCallback tokenCallback = holder.callback;
        if (tokenCallback != null) {
            String adid = AppGlobals.deviceId;
            // If a callback is set and the id is null, this check throws before finished is set;
            // with no callback, a null id is stored and finished is still set.
            Intrinsics.checkNotNullExpressionValue(adid, "ADID");
            tokenCallback.onToken(adid);
        }
        holder.finished.set(true);
    }
}
