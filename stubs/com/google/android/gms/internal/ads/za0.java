// Stand-in for an ads-SDK internal (obfuscated as za0): a native ad view controller. Called members only.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;

import java.util.Map;

public final class za0 {
    public final Host u;
    public final Renderer l;
    private final ImageView.ScaleType scaleType;

    public za0(Host u, Renderer l, ImageView.ScaleType scaleType) {
        this.u = u;
        this.l = l;
        this.scaleType = scaleType;
    }

    public ImageView.ScaleType p() {
        return scaleType;
    }

    /** The view that hosts the ad, with its asset views. */
    public interface Host {
        View zzf();

        Map zzl();

        Map zzm();
    }

    /** Lays the ad out in its host. */
    public interface Renderer {
        void m(Object ad, View view, Map primaryViews, Map secondaryViews, boolean clickable,
                ImageView.ScaleType scaleType, int flags);
    }
}
