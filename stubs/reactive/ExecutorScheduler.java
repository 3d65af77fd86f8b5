// Stand-in for RxJava's executor-backed schedulers, behind the holders.* stand-ins.
package reactive;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import disposal.EmptyDisposable;
import rx.disposables.Disposable;

/** A scheduler whose workers hand their tasks to one shared executor. */
public final class ExecutorScheduler extends Scheduler {
    public final ExecutorService executor;

    public ExecutorScheduler(ExecutorService executor) {
        this.executor = executor;
    }

    /** Daemon threads named prefix-1, prefix-2, ... so that they never keep the process alive. */
    public static ThreadFactory daemonThreads(final String prefix) {
        final AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, prefix + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }

    @Override
    public Worker createWorker() {
        return new Worker() {
            final Set<Future<?>> pending = ConcurrentHashMap.newKeySet();
            volatile boolean disposed;

            @Override
            public Disposable schedule(Runnable run, TimeUnit unit) {
                if (disposed) {
                    return EmptyDisposable.INSTANCE;
                }
                final Future<?>[] self = new Future<?>[1];
                synchronized (this) {
                    // Each task goes straight to the shared executor, so on an executor with
                    // several threads two tasks of one worker may overlap or finish out of order;
                    // RxJava's executor worker queues them and runs them one at a time.
                    self[0] = executor.submit(() -> {
                        try {
                            run.run();
                        } catch (Throwable e) {
                            plugins.ErrorHandler.onError(e);
                        } finally {
                            synchronized (this) {
                                pending.remove(self[0]);
                            }
                        }
                    });
                    pending.add(self[0]);
                }
                if (disposed) {
                    self[0].cancel(false);
                }
                return () -> self[0].cancel(false);
            }

            @Override
            public void dispose() {
                disposed = true;
                for (Future<?> f : pending) {
                    f.cancel(false);
                }
                pending.clear();
            }
        };
    }
}
