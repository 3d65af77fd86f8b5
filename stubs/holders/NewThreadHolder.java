// Stand-in for RxJava's Schedulers.NewThreadHolder (named holders.NewThreadHolder here): called members only.
package holders;

import java.util.concurrent.Executors;

import reactive.ExecutorScheduler;
import reactive.Scheduler;

/** Holds the new-thread scheduler, whose threads start as tasks need them. */
public final class NewThreadHolder {
    /**
     * This pool reuses idle threads, whereas RxJava starts one thread per worker.
     */
    public static final Scheduler scheduler = new ExecutorScheduler(Executors.newCachedThreadPool(ExecutorScheduler.daemonThreads("new-thread")));

    private NewThreadHolder() {
    }
}
