// Stand-in for the Google Mobile Ads SDK's MobileAds: called members only.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import standin.AdStandIn;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completion always comes with an empty status in this stub, unlike the SDK, which reports
        // each adapter's state.
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus() {});
            }
        });
    }
}
