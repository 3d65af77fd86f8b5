/*
 * Receives the dismissal of the privacy options form and ignores it, including any FormError it
 * carries.
 */
package app.rensavio.listeners;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
    }
}
