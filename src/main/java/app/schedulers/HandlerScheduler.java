/*
 * Adapts an Android Handler to the reactive Scheduler API: createWorker hands out a HandlerWorker
 * on the same handler, and scheduleDirect posts a ScheduledRunnable straight to it and returns
 * that runnable as the Disposable.
 */
package app.schedulers;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import rx.disposables.Disposable;
import reactive.Scheduler;
import reactive.Worker;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(this.handler);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        } else if (unit == null) {
            throw new NullPointerException("unit == null");
        } else {
            ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);
            // unit.toMillis(0L) is 0 for every unit, so the task is posted with no delay and runs
            // after messages already queued on the handler.
            this.handler.postDelayed(scheduled, unit.toMillis(0L));
            return scheduled;
        }
    }
}
