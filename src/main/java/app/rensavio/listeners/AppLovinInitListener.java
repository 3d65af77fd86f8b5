/*
 * Callback for the end of AppLovin SDK setup; it writes one debug line and reads nothing from the
 * configuration.
 */
package app.rensavio.listeners;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * The AppLovin SDK's initialisation listener: logs that the SDK is up.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("AppLovinSdk", "initialized");
    }
}
