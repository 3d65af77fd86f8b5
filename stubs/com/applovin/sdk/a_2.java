// Stand-in for the AppLovin SDK's configuration builder factory (AppLovinSdkInitializationConfiguration.builder
// under the app's obfuscated name): called members only.
package com.applovin.sdk;

import android.content.Context;

public class a_2 {
    public static AppLovinSdkInitializationConfiguration.Builder a(String sdkKey, Context context) {
        return new AppLovinSdkInitializationConfiguration.Builder(sdkKey, context);
    }
}
