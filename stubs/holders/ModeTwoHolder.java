// Stand-in for one of RxJava's scheduler holders (named holders.ModeTwoHolder here): called members only.
package holders;

import java.util.concurrent.Executors;

import reactive.ExecutorScheduler;
import reactive.Scheduler;

/** Holds the io scheduler, a pool that grows as needed and reuses idle threads. */
public final class ModeTwoHolder {
    public static final Scheduler scheduler = new ExecutorScheduler(Executors.newCachedThreadPool(ExecutorScheduler.daemonThreads("io")));

    private ModeTwoHolder() {
    }
}
