package app.databinding;

import android.view.View;

/**
 * View binding of layout activity_splash, built by SplashActivity from the views it looks up:
 * b_3 root, c_3 bottom links, d EULA, f_3 privacy, g progress bar, h start text.
 */
public final class SplashBinding {
    public final View b_3;
    public final View c_3;
    public final View d;
    public final View f_3;
    public final View g;
    public final View h;
    public final View title;
    public final View image;

    public SplashBinding(View root, View bottomLayout, View eula, View privacy, View progress, View start, View title, View image) {
        this.b_3 = root;
        this.c_3 = bottomLayout;
        this.d = eula;
        this.f_3 = privacy;
        this.g = progress;
        this.h = start;
        this.title = title;
        this.image = image;
    }
}
