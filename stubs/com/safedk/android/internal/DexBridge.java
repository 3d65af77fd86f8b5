// Stand-in for the SafeDK SDK's DexBridge: called members only. It has nothing to hook here.
package com.safedk.android.internal;

import android.app.Application;
import android.util.Log;

public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
        Log.d("SafeDK", "onCreate " + application.getClass().getName());
    }
}
