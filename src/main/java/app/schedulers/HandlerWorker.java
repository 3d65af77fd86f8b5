/*
 * Posts runnables to one Handler as messages tagged with this worker, so one dispose() cancels
 * every task it still has queued. Once disposed, schedule returns EmptyDisposable.INSTANCE instead
 * of posting, and the volatile flag lets a dispose on another thread be seen by schedule.
 */
package app.schedulers;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import rx.disposables.Disposable;
import disposal.EmptyDisposable;
import reactive.Worker;

public final class HandlerWorker extends Worker {
    public final Handler handler;
    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void dispose() {
        this.disposed = true;
        // The flag is set first so later schedule calls return early; the removal then clears
        // tasks already queued under this worker's token.
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public Disposable schedule(Runnable run, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        } else if (unit == null) {
            throw new NullPointerException("unit == null");
        } else if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        } else {
            ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);
            Message message = Message.obtain(this.handler, scheduled);
            // Tag the message with this worker so dispose() can remove it
            message.obj = this;
            this.handler.sendMessageDelayed(message, unit.toMillis(0L));
            // If dispose ran between the first check and the send, its removal may have missed
            // this message, so it is removed here.
            if (this.disposed) {
                this.handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }
            return scheduled;
        }
    }
}
