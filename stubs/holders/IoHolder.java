// Stand-in for RxJava's Schedulers.IoHolder (named holders.IoHolder here): called members only.
package holders;

import java.util.concurrent.Executors;

import reactive.ExecutorScheduler;
import reactive.Scheduler;

/** Holds the io scheduler, a pool that grows as needed and reuses idle threads. */
public final class IoHolder {
    public static final Scheduler scheduler = new ExecutorScheduler(Executors.newCachedThreadPool(ExecutorScheduler.daemonThreads("io")));

    private IoHolder() {
    }
}
