/*
 * A static slot for the application context; get returns null until set has run, and each set
 * replaces the previous value.
 */
package appcontext;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand. App sets it when it is created.
 */
public final class ContextProvider {
    private static Context context;

    private ContextProvider() {
    }

    public static void set(Context appContext) {
        context = appContext;
    }

    public static Context get() {
        return context;
    }
}
