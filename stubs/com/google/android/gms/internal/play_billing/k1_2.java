// Stand-in for Play Billing's shaded Guava AbstractFuture: called members only.
package com.google.android.gms.internal.play_billing;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class k1_2 {
    /**
     * The result, or a b1_2 holding the failure.
     */
    public volatile Object b;

    /** Sets a future's value when it still holds the expected one. */
    public static final Cas h = new Cas();

    /** The outcome of a done future as a value to store: the value, a b1_2 or an a1_2. */
    public static Object e(Future<?> future) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (ExecutionException e) {
            return new b1_2(e.getCause());
        } catch (CancellationException e) {
            return new a1_2(false);
        } catch (Throwable t) {
            return new b1_2(t);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Wakes the threads waiting for the future to be done. */
    public static void h(k1_2 future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public static final class Cas {
        private static final AtomicReferenceFieldUpdater<k1_2, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(k1_2.class, Object.class, "b");

        public boolean b0(k1_2 future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }
}
