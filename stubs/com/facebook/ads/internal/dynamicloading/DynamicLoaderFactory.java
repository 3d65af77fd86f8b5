// Stand-in for Audience Network's DynamicLoaderFactory: called members only.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.view.View;

import com.facebook.ads.MediaView;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    public static Loader makeLoader(Context context) {
        return new Loader();
    }

    /** Makes the SDK's view parts. */
    public static final class Loader {
        /** A media view part that shows a plain placeholder. */
        public MediaView.MediaViewApi createMediaViewApi() {
            return (params, view) -> view.addView(new View(params.getContext()));
        }
    }
}
