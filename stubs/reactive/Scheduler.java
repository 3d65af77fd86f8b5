// Stand-in for RxJava's Scheduler (named reactive.Scheduler here; its delay argument is gone): called members only.
package reactive;

import java.util.concurrent.TimeUnit;

import rx.disposables.Disposable;

public abstract class Scheduler {
    public abstract Worker createWorker();

    /**
     * Runs the task once on a worker of its own, which is disposed after the run; disposing the
     * returned handle before then cancels the task.
     */
    public Disposable scheduleDirect(Runnable run, TimeUnit unit) {
        final Worker worker = createWorker();
        worker.schedule(() -> {
            try {
                run.run();
            } finally {
                worker.dispose();
            }
        }, unit);
        return worker;
    }
}
