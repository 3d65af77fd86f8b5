/*
 * Holds views that its caller has already found; nothing is looked up here, so the binding is only
 * as correct as the arguments passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View binding of layout activity_splash, built by SplashActivity from the views it looks up:
 * root, bottomLl the bottom links, chatSplashEula and chatSplashPrivacy the EULA and privacy links,
 * progressSplash the progress bar, spalshStart the start text.
 */
public final class SplashBinding {
    public final View root;
    public final View bottomLl;
    public final TextView chatSplashEula;
    public final TextView chatSplashPrivacy;
    public final ProgressBar progressSplash;
    public final View spalshStart;
    public final View title;
    public final View image;

    /**
     * Arguments are assigned by position, and several share the View type. Swapping start, title
     * or image still compiles but binds the wrong views.
     */
    public SplashBinding(View root, View bottomLayout, TextView eula, TextView privacy, ProgressBar progress, View start, View title, View image) {
        this.root = root;
        this.bottomLl = bottomLayout;
        this.chatSplashEula = eula;
        this.chatSplashPrivacy = privacy;
        this.progressSplash = progress;
        this.spalshStart = start;
        this.title = title;
        this.image = image;
    }
}
