// Stand-in for RxJava's Schedulers.SingleHolder (named holders.SingleHolder here): called members only.
package holders;

import java.util.concurrent.Executors;

import reactive.ExecutorScheduler;
import reactive.Scheduler;

/** Holds the single scheduler, one thread running tasks in order. */
public final class SingleHolder {
    public static final Scheduler scheduler = new ExecutorScheduler(Executors.newSingleThreadExecutor(ExecutorScheduler.daemonThreads("single")));

    private SingleHolder() {
    }
}
