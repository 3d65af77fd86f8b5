/*
 * Gives the lifecycle code one place to reach the measurement parts. preferences and
 * sessionTracker are owned here, one of each per service. logger, config, consent and the thread
 * check are read from AppMeasurementImpl on every call, so they follow later reassignment there
 * and are null until set.
 */
package app.measurement;

/**
 * Follows the app between foreground and background for measurement.
 */
public final class LifecycleService {
    public final AppMeasurementImpl measurement;
    public final MeasurementPreferences preferences = new MeasurementPreferences();
    public final SessionTracker sessionTracker = new SessionTracker();
    public boolean backgrounded;

    public LifecycleService(AppMeasurementImpl measurement) {
        this.measurement = measurement;
    }

    public void checkWorkerThread() {
        measurement.executor.checkWorkerThread();
    }

    public MeasurementLogger logger() {
        return measurement.logger;
    }

    public MeasurementPreferences preferences() {
        return preferences;
    }

    public MeasurementConfig config() {
        return measurement.config;
    }

    public ConsentRunnable consent() {
        return measurement.consentRunnable;
    }
}
