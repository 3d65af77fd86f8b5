/*
 * Sits between callers and the measurement service. enqueue either runs a call at once or parks
 * it, depending on connected at that moment, and send appends each delivered call to sent. The
 * thread and initialisation checks throw instead of returning, so callers use them as
 * preconditions.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.List;

/**
 * The link to the measurement service. Calls made while it is not connected wait in pending;
 * those sent are kept in sent, each as its kind and app info.
 */
public final class RemoteService {
    public final AppMeasurementImpl measurement;
    public boolean initialized;
    public boolean connected;
    public final List<Runnable> pending = new ArrayList<>();
    public final List<Object[]> sent = new ArrayList<>();

    public RemoteService(AppMeasurementImpl measurement) {
        this.measurement = measurement;
    }

    public void assertThread() {
        measurement.executor.checkWorkerThread();
    }

    public void assertInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public MeasurementTools utils() {
        return measurement.tools;
    }

    /** The app info sent with a call; with session data when asked for. */
    public zzp buildAppInfo(boolean withSession) {
        return new zzp();
    }

    public synchronized void enqueue(Runnable call) {
        if (connected) {
            // The call runs on the caller's thread while this monitor is held. A RemoteCall then
            // re-enters through the synchronized send, which Java's reentrant locks allow.
            call.run();
        } else {
            pending.add(call);
        }
    }

    synchronized void send(int kind, zzp appInfo) {
        sent.add(new Object[] {kind, appInfo});
    }
}
