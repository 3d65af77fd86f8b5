package b2;

import android.content.Context;

/**
 * The application context held by appcontext.ContextProvider, under the name App uses.
 */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context getAppContext() {
        return appcontext.ContextProvider.get();
    }
}
