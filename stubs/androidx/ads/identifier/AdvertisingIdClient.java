// Stand-in for AndroidX's ads-identifier AdvertisingIdClient (not served here): called members only.
// This device has no advertising-id provider app, as a device without one answers.
package androidx.ads.identifier;

import android.content.Context;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /**
     * Ignores the context; AndroidX checks the device for an installed provider app.
     */
    public static boolean isAdvertisingIdProviderAvailable(Context context) {
        return false;
    }

    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        ResolvableFuture<AdvertisingIdInfo> future = ResolvableFuture.create();
        future.setException(new IllegalStateException("No advertising ID provider available"));
        return future;
    }
}
