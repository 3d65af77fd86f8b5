// Stand-in for Guava's Futures and MoreObjects helpers used by the ads SDK: called members only.
package o1;

import com.google.android.gms.internal.ads.nx0;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class f {
    private f() {
    }

    public static nx0 z(Object owner) {
        return new nx0(owner.getClass().getSimpleName());
    }

    /**
     * The value of a finished future, waiting through interrupts.
     */
    public static Object k(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
