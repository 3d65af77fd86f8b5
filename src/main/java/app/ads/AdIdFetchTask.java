/*
 * Fetches the advertising id from Google Play services on whatever thread runs this task, stores
 * it in AppGlobals.deviceId, passes it to the StartupState callback when one is set, and then
 * marks the shared state finished. Both branches of the limit-ad-tracking check do the same work
 * and differ only in the log text. Any exception is logged with the current thread name and a
 * stack trace, and finished is left unset.
 */
package app.ads;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.norrorio.rensavio.AppGlobals;

import app.rensavio.listeners.TokenCallback;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFactory;
import startup.StartupState;

public final class AdIdFetchTask implements Runnable {
    public final StartupState holder;

    public AdIdFetchTask(StartupState holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            // getAdvertisingIdInfo is a blocking call, so run() belongs on a background thread;
            // any failure here goes to the catch below.
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(holder.context);
            Intrinsics.checkNotNullExpressionValue(info, "getAdvertisingIdInfo(...)");
            String str;
            if (!info.isLimitAdTrackingEnabled()) {
                str = AppGlobals.deviceId = info.getId();
                LogFactory.tag("SplashActivity").debug("AdvertisingId gaId: " + str);
                TokenCallback tokenCallback = holder.callback;
                if (tokenCallback != null) {
                    String adid = AppGlobals.deviceId;
                    Intrinsics.checkNotNullExpressionValue(adid, "ADID");
                    tokenCallback.onToken(adid);
                }
                // finished is set only after the callback returns; if the callback throws, the
                // catch below runs and finished stays false.
                holder.finished.set(true);
                return;
            }
            str = AppGlobals.deviceId = info.getId();
            LogFactory.tag("SplashActivity").debug("LimitAdTrackingEnabled AdvertisingId gaId: " + str);
            TokenCallback tokenCallback = holder.callback;
            if (tokenCallback != null) {
                String adid = AppGlobals.deviceId;
                Intrinsics.checkNotNullExpressionValue(adid, "ADID");
                tokenCallback.onToken(adid);
            }
            holder.finished.set(true);
            return;
        } catch (Exception e) {
            LogFactory.tag("SplashActivity").debug("FirstTask currentThread name: " + Thread.currentThread().getName());
            e.printStackTrace();
            return;
        }
    }
}
