/*
 * Shared state of one transport connection, guarded by lock: the stream limit and the first
 * failure. Waiters block on lock and are woken through notifyAll whenever either value changes.
 */
package app.transport;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * A transport connection: task is its reading loop, run on executor; maxCount limits the streams
 * it may carry, and the first failure is kept.
 */
public final class Connection {
    public final Executor executor;
    public final Runnable task;
    public final Object lock = new Object();
    public int maxCount;
    public IOException failure;

    public Connection(Executor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    /** Wakes the streams waiting on the lock to look at the limit again. Call with the lock held. */
    public void update() {
        // Object.notifyAll needs the caller to own the monitor of lock; calling without it throws
        // IllegalMonitorStateException.
        lock.notifyAll();
    }

    public void fail(IOException e) {
        synchronized (lock) {
            // Only the first failure is kept and later ones are dropped, but waiters are woken on
            // every call.
            if (failure == null) {
                failure = e;
            }
            lock.notifyAll();
        }
    }
}
