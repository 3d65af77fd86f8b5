// Stand-in for Google Play services' availability check (GoogleApiAvailability under the app's
// obfuscated name): called members only.
package com.google.android.gms.common;

import android.content.Context;

public class d {
    public static final d d = new d();

    /** 0 (success) when Google Play services can be used: the stand-in device has them. */
    public int e(Context context) {
        return context == null ? 1 : 0;
    }
}
