/*
 * Holds facts about the device and the service for the measurement code; serviceVersion is a
 * public field that can be read directly or through the getter.
 */
package app.measurement;

import android.os.Build;

/**
 * Facts about the device and the measurement service.
 */
public final class MeasurementTools {
    /** Version of the measurement service, 0 while unknown. */
    public long serviceVersion;

    /** Trigger URIs come from the system on Android 11 (API 30) and later. */
    public boolean isTriggerEligible() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public long serviceVersion() {
        return serviceVersion;
    }
}
