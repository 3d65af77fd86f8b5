// Stand-in for the Smaato SDK's Lifecycling: called members only.
package com.smaato.sdk.core.lifecycle;

import android.app.Activity;

/** The lifecycle a native ad load is tied to: its activity's. */
public class Lifecycling {
    public final Activity activity;

    private Lifecycling(Activity activity) {
        this.activity = activity;
    }

    public static Lifecycling of(Activity activity) {
        return new Lifecycling(activity);
    }
}
