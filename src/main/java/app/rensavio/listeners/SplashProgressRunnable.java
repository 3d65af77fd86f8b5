/*
 * When posted, runs SplashActivity.advanceProgress after first checking that the activity is not
 * null.
 */
package app.rensavio.listeners;

import com.norrorio.rensavio.ui.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable for the splash screen. Both action codes call advanceProgress, so the code does not
 * change behaviour.
 */
public final class SplashProgressRunnable implements Runnable {
    public final int action;
    /**
     * The runnable holds a strong reference, so the activity stays reachable for as long as the
     * runnable does.
     */
    public final SplashActivity activity;
    public SplashProgressRunnable(SplashActivity splashActivity, int action) {
        this.action = action;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        switch (this.action) {
            case 0: {
                // checkNotNullParameter throws a NullPointerException naming this$0 when the
                // activity is null, before advanceProgress is reached.
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.advanceProgress();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.advanceProgress();
                return;
            }
        }
    }
}
