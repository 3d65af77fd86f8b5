// Stand-in for an ads-SDK internal (obfuscated as yp0): the device's API level. Called members only.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class yp0 {
    public static final int a = Build.VERSION.SDK_INT;

    private yp0() {
    }
}
