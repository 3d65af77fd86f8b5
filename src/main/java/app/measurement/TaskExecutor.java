/*
 * Runs enqueued tasks one at a time on a single daemon thread and lets other classes assert they
 * are on it. The thread factory stores every thread it makes in worker, so the check also follows
 * a replacement thread.
 */
package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The measurement worker: one thread running the queued tasks in order.
 */
public final class TaskExecutor {
    /**
     * worker stays null until the first enqueue creates the thread, so until then isWorkerThread
     * returns false on every thread.
     */
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Measurement Worker");
        thread.setDaemon(true);
        worker = thread;
        return thread;
    });

    public void enqueue(Runnable task) {
        executor.execute(task);
    }

    public boolean isWorkerThread() {
        return Thread.currentThread() == worker;
    }

    /** Throws unless called on the worker thread. */
    public void checkWorkerThread() {
        if (!isWorkerThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
