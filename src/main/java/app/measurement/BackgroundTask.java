/*
 * Immutable snapshot of one move to the background. All three values are fixed at construction, so
 * whoever runs it later sees the times of the event, not of the run.
 */
package app.measurement;

import app.holders.Holder;

/**
 * The app went to the background: the holder gives the LifecycleService, eventTime is the clock
 * time of the event and timestampMillis the wall time.
 */
public final class BackgroundTask {
    public final Holder holder;
    public final long eventTime;
    public final long timestampMillis;

    public BackgroundTask(Holder holder, long eventTime, long timestampMillis) {
        this.holder = holder;
        this.eventTime = eventTime;
        this.timestampMillis = timestampMillis;
    }
}
