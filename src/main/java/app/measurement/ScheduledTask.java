/*
 * Keeps at most one delayed runnable on the main looper, so the task runs on the main thread, and
 * scheduling again first removes the previous one. For example, schedule(a, 1000) followed by
 * schedule(b, 500) leaves only b, which runs after 500 ms.
 */
package app.measurement;

import android.os.Handler;
import android.os.Looper;

/**
 * A runnable posted to run after a delay, until cancelled.
 */
public final class ScheduledTask {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable;

    public void schedule(Runnable task, long delayMillis) {
        cancel();
        runnable = task;
        handler.postDelayed(task, delayMillis);
    }

    public void cancel() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }
    }
}
