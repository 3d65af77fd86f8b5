/*
 * Handles both outcomes of a consent information update for the splash activity. A failure goes
 * straight to init. On success the UMP SDK is asked to load and show the consent form if one is
 * required, and ConsentFormDismissListener calls init afterwards.
 */
package app.rensavio.listeners;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.norrorio.rensavio.ui.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;
    public ConsentInfoListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        splashActivity.init();
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // The form's result is handled by ConsentFormDismissListener; this method returns without
        // calling init itself.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splashActivity, new ConsentFormDismissListener(splashActivity));
    }
}
