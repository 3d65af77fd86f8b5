/*
 * Submits HolderTasks to the wrapped ExecutorService; the returned Future completes after the
 * holder's work, if set, has run.
 */
package app.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import app.jobs.HolderTask;

/**
 * Runs holder tasks on an executor.
 */
public final class TaskExecutor {
    public final ExecutorService executor;

    public TaskExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public Future<?> submit(HolderTask task) {
        return executor.submit(task);
    }
}
