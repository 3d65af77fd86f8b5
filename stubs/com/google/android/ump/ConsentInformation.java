// Stand-in for Google's User Messaging Platform ConsentInformation: called members only. The
// information update succeeds and finds that no consent form is required.
package com.google.android.ump;

import android.app.Activity;

import standin.AdStandIn;

public class ConsentInformation {
    /** 0 unknown, 1 not required, 2 required, 3 obtained. */
    private int consentStatus = 0;

    ConsentInformation() {}

    /**
     * Ignores the parameters; the UMP SDK sends them to its server and may call the failure
     * listener.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener successListener,
                                         OnConsentInfoUpdateFailureListener failureListener) {
        AdStandIn.post(() -> {
            consentStatus = 1;
            successListener.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
