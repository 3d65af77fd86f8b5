/*
 * Maps live activities to RequestHolders and tears a holder down when its activity is destroyed.
 * getRegistryFor both creates the holders and registers this object for lifecycle callbacks, so
 * destruction is tracked only from the first call onward.
 */
package com.library.ad.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one RequestHolder per live activity and destroys its managers when the activity is
 * destroyed.
 */
public final class RequestRegistry implements Application.ActivityLifecycleCallbacks {

    public static final RequestRegistry instance = new RequestRegistry();

    /**
     * Holds strong references, so an activity stays here until onActivityDestroyed removes it.
     */
    private final Map<Activity, RequestHolder> holders = new HashMap<>();

    private Application application;

    private RequestRegistry() {
    }

    /**
     * The activity's holder, made on first use; null once the activity is finishing or destroyed.
     */
    public synchronized RequestHolder getRegistryFor(Activity activity) {
        // A finishing or destroyed activity gets null, so no holder is made after its destruction
        // callback may already have run.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return null;
        }
        // Registers once for each Application object seen; the application's activities are then
        // reported here.
        if (activity.getApplication() != application) {
            application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(this);
        }
        RequestHolder holder = holders.get(activity);
        if (holder == null) {
            holder = new RequestHolder();
            holders.put(activity, holder);
        }
        return holder;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        RequestHolder holder;
        synchronized (this) {
            // Only the change to the map is locked. The managers are destroyed outside the lock,
            // so their onDestroy cannot block getRegistryFor.
            holder = holders.remove(activity);
        }
        if (holder != null) {
            holder.destroyAll();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
}
