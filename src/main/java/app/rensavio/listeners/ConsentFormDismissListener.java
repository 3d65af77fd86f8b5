/*
 * Runs after the consent form closes. It reads the consent status from the splash activity's
 * consentInfo, stores a value under the ump_gdpr preference and logs a matching analytics event.
 * It then calls init on the activity to continue startup. The form error argument is never read.
 */
package app.rensavio.listeners;

import android.os.Bundle;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norrorio.rensavio.ui.SplashActivity;

import app.ads.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;
    public ConsentFormDismissListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Integer consentStatus;
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        ConsentInformation consentInformation = splashActivity.consentInfo;
        if (consentInformation != null) {
            // Status codes are the UMP ConsentStatus constants: 0 unknown, 1 not required, 2
            // required, 3 obtained.
            consentStatus = Integer.valueOf(consentInformation.getConsentStatus());
        } else {
            consentStatus = null;
        }
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(splashActivity);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        // When consentInfo is null or the status is outside 0 to 3, nothing is stored or logged,
        // yet init still runs below.
        if (consentStatus == null || consentStatus.intValue() != 0) {
            if (consentStatus == null || consentStatus.intValue() != 1) {
                if (consentStatus == null || consentStatus.intValue() != 2) {
                    if (consentStatus != null && consentStatus.intValue() == 3) {
                        // Obtained consent stores "2", the same value as unknown and required;
                        // only status 1 stores "1".
                        PrefsHelper.put("2", "ump_gdpr");
                        Bundle bundle = new Bundle();
                        bundle.putString("ConsentStatus", "3");
                        instance.logEvent("GdprAgree", bundle);
                    }
                } else {
                    PrefsHelper.put("2", "ump_gdpr");
                    Bundle bundle = new Bundle();
                    bundle.putString("ConsentStatus", "2");
                    instance.logEvent("GdprDisagree", bundle);
                }
            } else {
                PrefsHelper.put("1", "ump_gdpr");
                Bundle bundle = new Bundle();
                bundle.putString("ConsentStatus", "1");
                instance.logEvent("Unnecessary", bundle);
            }
        } else {
            PrefsHelper.put("2", "ump_gdpr");
            Bundle bundle = new Bundle();
            bundle.putString("ConsentStatus", "0");
            instance.logEvent("Unknown", bundle);
        }
        // Reached on every path, so startup continues whatever the form's outcome.
        splashActivity.init();
    }
}
