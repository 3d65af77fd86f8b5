/*
 * Sends the splash on to MainActivity when the ad closes or fails to show, with both outcomes
 * going through one guarded helper. action is stored at construction and does not change which
 * path runs here.
 */
package app.rensavio.listeners;

import com.library.ad.core.AdInfo;
import com.library.ad.core.OnAdEventListener;
import com.norrorio.rensavio.ui.SplashActivity;

/**
 * Events of the splash's open ad. The splash uses action 2, the ad shown when the progress bar is
 * full: MainActivity opens once the ad closes, or at once when it cannot be shown.
 */
public final class AdEventListener extends OnAdEventListener {
    public final int action;
    public final SplashActivity activity;

    public AdEventListener(SplashActivity splashActivity, int action) {
        super();
        this.action = action;
        this.activity = splashActivity;
    }

    @Override
    public final void onClose(AdInfo adInfo, int i) {
        openMainActivity();
    }

    @Override
    public final void onRewardedAdFailedToShow(AdInfo adInfo, int i) {
        openMainActivity();
    }

    /** Only once: a splash that is already finishing has opened MainActivity. */
    private void openMainActivity() {
        // If both callbacks arrive, this check stops the second one only when the first has left
        // the splash finishing or destroyed.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            activity.openMainActivity();
        }
    }
}
