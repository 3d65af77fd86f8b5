/*
 * Maps an integer mode to a shared Scheduler: 0 gives AndroidSchedulers.mainScheduler, 2, 3 and 4
 * the schedulers held by IoHolder, NewThreadHolder and SingleHolder, and every other value the one
 * from ComputationHolder.
 */
package app.schedulers;

import java.util.concurrent.Callable;

import holders.ComputationHolder;
import holders.IoHolder;
import holders.NewThreadHolder;
import holders.SingleHolder;
import reactive.Scheduler;

public final class SchedulerCallable implements Callable<Scheduler> {
    // Selects which scheduler call() hands out
    public final int mode;

    public SchedulerCallable(int mode) {
        this.mode = mode;
    }


    @Override // java.util.concurrent.Callable
    public final Scheduler call() {
        // Nothing is cached here; each call returns the current value of the chosen static field.
        switch (mode) {
            case 0:
                return AndroidSchedulers.mainScheduler;
            case 2:
                return IoHolder.scheduler;
            case 3:
                return NewThreadHolder.scheduler;
            case 4:
                return SingleHolder.scheduler;
            // Mode 1, and every value other than 0, 2, 3 and 4, falls through to
            // ComputationHolder.
            default:
                return ComputationHolder.scheduler;
        }
    }
}
