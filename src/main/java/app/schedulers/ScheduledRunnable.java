/*
 * Wraps a task for a Handler: run() executes it and passes any Throwable to ErrorHandler.onError
 * rather than letting it reach the looper, and dispose() removes this wrapper from the handler's
 * queue.
 */
package app.schedulers;

import android.os.Handler;

import rx.disposables.Disposable;
import plugins.ErrorHandler;

public final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        super();
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void dispose() {
        this.handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        try {
            this.runnable.run();
        } catch (Throwable e) {
            ErrorHandler.onError(e);
        }

    }
}
