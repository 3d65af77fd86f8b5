package app.measurement;

/**
 * The flags the measurement code checks.
 */
public abstract class MeasurementConstants {
    /** Act on the TRIGGERS_AVAILABLE broadcast. */
    public static final MeasurementFlag TRIGGER_NOTIFICATIONS = new MeasurementFlag("trigger_notifications", true);
    /** On going to the background, record the session before cancelling its timer. */
    public static final MeasurementFlag BACKGROUND_FLUSH_ORDER = new MeasurementFlag("background_flush_order", true);
    /** On going to the background, send the app info to the service. */
    public static final MeasurementFlag BACKGROUND_APP_INFO = new MeasurementFlag("background_app_info", false);
}
