package app.common;

import android.content.Context;

/**
 * The application context held by appcontext.ContextProvider, under the name the ad code uses.
 */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context getContext() {
        return appcontext.ContextProvider.get();
    }
}
