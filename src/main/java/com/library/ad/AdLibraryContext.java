/*
 * Static state shared by the ad library: the application context, a weak link to the current
 * activity, the app's config ids and the two native-ad view binders. init registers lifecycle
 * callbacks once per application; after that every create, start and resume makes that activity
 * the current one, and a destroy clears it if it matches. getActivity is how other code reads the
 * current activity, and it returns null rather than a destroyed one. All fields are static and
 * plainly assigned; only init is synchronized.
 */
package com.library.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import java.lang.ref.WeakReference;

/**
 * 广告库的上下文：应用的 Context 和当前的 Activity
 * <p>
 * Only the splash hands an activity in, so the library follows the activities itself once
 * {@link #init(Application)} has run: the last one created, started or resumed is the current one,
 * and a destroyed one is dropped.
 */
public class AdLibraryContext {

    private static Context sContext;

    /**
     * Weak, so a finished activity held here can still be collected; read it through getActivity,
     * not directly.
     */
    private static WeakReference<Activity> sActivity;

    /** Binder for the medium MAX native ad (type 1). */
    private static MaxNativeAdViewBinder mMaxNativeAdViewBinder;

    /** Binder for the small MAX native ad (type 2). */
    private static MaxNativeAdViewBinder mMaxNativeAdViewBinder2;

    /** The application whose activities are followed. */
    private static Application sApplication;

    /**
     * Stays 0 until setAppConfig runs, as sChannel stays null and sRemoteConfigXml 0.
     */
    private static long sProductId;

    private static String sChannel;

    private static int sRemoteConfigXml;

    public static Context getInstance() {
        return sContext;
    }

    /**
     * The application context, and from now on the activity tracking. Safe to call again.
     */
    public static synchronized void init(Application application) {
        // The context is refreshed on every call, even when the callbacks are already registered.
        sContext = application.getApplicationContext();
        // Keeps a second init for the same application from registering a second set of callbacks;
        // a different application gets its own set, and the earlier set stays registered.
        if (sApplication == application) {
            return;
        }
        sApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                initActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                initActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                initActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the current one, so destroying an
                // activity in the background keeps a newer current activity.
                if (getActivity() == activity) {
                    sActivity = null;
                }
            }
        });
    }

    /** The app's ids at the ad config service and its remote config defaults, from AdManager.init. */
    static void setAppConfig(long productId, String channel, int remoteConfigXml) {
        sProductId = productId;
        sChannel = channel;
        sRemoteConfigXml = remoteConfigXml;
    }

    public static long getProductId() {
        return sProductId;
    }

    public static String getChannel() {
        return sChannel;
    }

    public static int getRemoteConfigXml() {
        return sRemoteConfigXml;
    }

    public static void initActivity(Activity activity) {
        // Fills the context only when init has not set it, so an activity handed in first also
        // supplies the application context.
        if (sContext == null) {
            sContext = activity.getApplicationContext();
        }
        // A new WeakReference on every call, even for the activity already held; the previous
        // reference is simply dropped.
        sActivity = new WeakReference<>(activity);
    }

    /**
     * The current activity, or null when there is none or it is already destroyed.
     */
    public static Activity getActivity() {
        WeakReference<Activity> reference = sActivity;
        Activity activity = reference == null ? null : reference.get();
        // The isDestroyed test covers an activity that is finished but not yet collected, so
        // callers never receive a destroyed activity.
        if (activity == null || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    public static MaxNativeAdViewBinder getmMaxNativeAdViewBinder() {
        return mMaxNativeAdViewBinder;
    }

    public static void setmMaxNativeAdViewBinder(MaxNativeAdViewBinder binder) {
        mMaxNativeAdViewBinder = binder;
    }

    public static MaxNativeAdViewBinder getmMaxNativeAdViewBinder2() {
        return mMaxNativeAdViewBinder2;
    }

    public static void setmMaxNativeAdViewBinder2(MaxNativeAdViewBinder binder) {
        mMaxNativeAdViewBinder2 = binder;
    }
}
