// Stand-in for Google Play services' availability check (GoogleApiAvailability, from
// play-services-base, which the build can't have): called members only.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** SUCCESS when Google Play services can be used: the stand-in device has them. */
    public int isGooglePlayServicesAvailable(Context context) {
        // Any non-null context gives SUCCESS here, while Play services checks what is installed on
        // the device.
        return context == null ? ConnectionResult.SERVICE_MISSING : ConnectionResult.SUCCESS;
    }
}
