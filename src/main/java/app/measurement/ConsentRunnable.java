/*
 * Keeps a cached copy of the collection state and hands callers the measurement's executor check,
 * its config and the given RemoteService. run only calls applyState, so posting it re-reads
 * AppMeasurementImpl.isEnabled at that moment. collecting stays as it was until then.
 */
package app.measurement;

/**
 * The consent side of measurement: applies the collection state and reaches the service.
 */
public final class ConsentRunnable implements Runnable {
    /**
     * The field is typed Object but is final and set only from the constructor's
     * AppMeasurementImpl, so the casts below hold.
     */
    public final Object measurement;
    public final RemoteService remoteService;
    public boolean initialized;
    /** Whether data is being collected, as last applied. */
    public boolean collecting;

    public ConsentRunnable(AppMeasurementImpl measurement, RemoteService remoteService) {
        this.measurement = measurement;
        this.remoteService = remoteService;
    }

    /** Brings collection in line with the measurement's current state. */
    public void applyState() {
        collecting = ((AppMeasurementImpl) measurement).isEnabled();
    }

    @Override
    public void run() {
        applyState();
    }

    public void checkThread() {
        ((AppMeasurementImpl) measurement).executor.checkWorkerThread();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public MeasurementConfig settings() {
        return ((AppMeasurementImpl) measurement).config;
    }

    public RemoteService remoteService() {
        return remoteService;
    }
}
