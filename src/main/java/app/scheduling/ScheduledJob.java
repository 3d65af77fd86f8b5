/*
 * An immutable wrapper that carries one Holder from the timer to the code that runs the job.
 */
package app.scheduling;

import app.holders.Holder;

/**
 * A job whose timer has fired; its holder gives the TaskExecutor that runs it.
 */
public final class ScheduledJob {
    public final Holder holder;

    public ScheduledJob(Holder holder) {
        this.holder = holder;
    }
}
