// Stand-in for RxJava's Scheduler.Worker (named reactive.Worker here; its delay argument is gone): called members only.
package reactive;

import java.util.concurrent.TimeUnit;

import rx.disposables.Disposable;

/** Runs tasks in order for one user; dispose cancels what has not run yet. */
public abstract class Worker implements Disposable {
    public abstract Disposable schedule(Runnable run, TimeUnit unit);
}
