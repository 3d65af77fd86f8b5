/*
 * Central holder that the other measurement classes read directly: they use its logger, config,
 * executor, tools and consentRunnable fields. Each field must be assigned before a caller uses it,
 * or that caller fails with a NullPointerException. isEnabled settles the collection state from
 * two nullable settings.
 */
package app.measurement;

/**
 * The measurement core: holds its components and decides whether data collection is on. The
 * receivers and runnables of app.connectivity and app.support reach the components through it.
 */
public class AppMeasurementImpl {
    /** The default collection state from the app's settings; null when none was given. */
    public Boolean defaultDataCollection;
    /** The state set at run time; null leaves it to the default. */
    public Boolean collectionEnabled;
    public MeasurementLogger logger;
    public MeasurementConfig config;
    public TaskExecutor executor;
    public MeasurementTools tools;
    public ConsentRunnable consentRunnable;

    /**
     * Throws unless the component was created.
     */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * The run-time setting wins; without one the default decides, and without that collection is
     * on.
     */
    public boolean isEnabled() {
        if (collectionEnabled != null) {
            return collectionEnabled;
        }
        // Example: collectionEnabled null with defaultDataCollection FALSE gives false, and both
        // null gives true.
        return defaultDataCollection == null || defaultDataCollection;
    }
}
