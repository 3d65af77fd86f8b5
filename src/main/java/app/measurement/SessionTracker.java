/*
 * Each record call closes the span that began at startTime and adds it to engagedMillis. task
 * holds a ScheduledTask behind an Object type, so users cast it before use.
 */
package app.measurement;

/**
 * Adds up the time the user spends in the app. task is the timer that records the time when it
 * fires.
 */
public final class SessionTracker {
    public final Object task = new ScheduledTask();
    /** When the time being counted began, in milliseconds. */
    public long startTime;
    public long engagedMillis;

    /**
     * Adds the time since startTime and starts counting again from eventTime. Less than a second
     * is not recorded unless forced.
     */
    public boolean record(long eventTime, boolean force, boolean fromTimer) {
        long elapsed = eventTime - startTime;
        // Example: with startTime 10000, eventTime 10400 and no force, record returns false and
        // keeps startTime, so the next call still counts from 10000.
        if (!force && elapsed < 1000L) {
            return false;
        }
        // A forced call with eventTime before startTime adds 0 but still moves startTime back.
        engagedMillis += Math.max(elapsed, 0L);
        startTime = eventTime;
        return true;
    }
}
