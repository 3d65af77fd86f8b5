// Stand-in for RxJava's Schedulers.ComputationHolder (named holders.ComputationHolder here): called members only.
package holders;

import java.util.concurrent.Executors;

import reactive.ExecutorScheduler;
import reactive.Scheduler;

/** Holds the computation scheduler, a fixed pool of one thread per processor. */
public final class ComputationHolder {
    public static final Scheduler scheduler = new ExecutorScheduler(Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors(),
            ExecutorScheduler.daemonThreads("computation")));

    private ComputationHolder() {
    }
}
