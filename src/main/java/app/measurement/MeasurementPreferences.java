package app.measurement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The measurement state kept between events.
 */
public final class MeasurementPreferences {
    /** Whether the app was last seen in the background. */
    public final AtomicBoolean backgroundFlag = new AtomicBoolean();
}
