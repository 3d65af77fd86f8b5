// Stand-in for an obfuscated callback class of the app's Firebase/AppLovin glue: called members only.
// Kind 25 is the AppLovin SDK's initialisation listener.
package com.google.firebase;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class c implements AppLovinSdk.SdkInitializationListener {
    public final int kind;

    public c(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("AppLovinSdk", "initialized");
    }
}
