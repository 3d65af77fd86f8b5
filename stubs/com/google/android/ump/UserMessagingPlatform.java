// Stand-in for Google's User Messaging Platform entry point: called members only. No form is ever
// required, so a form request ends at once with a dismissal without error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import standin.AdStandIn;

public class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        AdStandIn.post(() -> listener.onConsentFormDismissed(null));
    }

    /**
     * Shows nothing; the UMP SDK shows the privacy options form or passes a FormError.
     */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        AdStandIn.post(() -> listener.onConsentFormDismissed(null));
    }
}
