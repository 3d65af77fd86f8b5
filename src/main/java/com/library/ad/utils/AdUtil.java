/*
 * Static helpers shared by the ad library: tagged logging that setDebug can mute, and a
 * connectivity check that uses the context held by AdLibraryContext.
 */
package com.library.ad.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.library.ad.AdLibraryContext;

/**
 * 广告库的日志和网络工具
 */
public class AdUtil {

    private static final String TAG = "AdLibrary";

    /** A place id that turns every request of that place off. */
    public static final String CANCELID = "-1";

    /** log() writes only in debug mode; info() always writes. */
    private static boolean sDebug;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void log(Object... messages) {
        if (sDebug) {
            Log.d(TAG, join(messages));
        }
    }

    public static void info(Object... messages) {
        Log.i(TAG, join(messages));
    }

    /**
     * Joins the parts with single spaces and no trailing space: log("load", 3, null) writes "load
     * 3 null", because StringBuilder prints null as text.
     */
    private static String join(Object... messages) {
        StringBuilder builder = new StringBuilder();
        for (Object message : messages) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(message);
        }
        return builder.toString();
    }

    public static boolean isNetworkAvailable() {
        Context context = AdLibraryContext.getInstance();
        // No context yet, or no connectivity service, counts as offline.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Only an active network that reports itself connected counts.
        return info != null && info.isConnected();
    }
}
