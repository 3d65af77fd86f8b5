// Stand-in for RxJava's DisposableHelper (named disposal.DisposalHelper here): called members only.
package disposal;

import java.util.concurrent.atomic.AtomicReference;

import rx.disposables.Disposable;

public enum DisposalHelper implements Disposable {
    /** Marks a reference whose holder has been disposed. */
    DISPOSED;

    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    /**
     * Puts DISPOSED into the reference and disposes what it held before, once. Returns false when
     * the reference was already disposed.
     */
    @SuppressWarnings("unchecked")
    public static boolean dispose(AtomicReference field) {
        Object current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((Disposable) current).dispose();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
        // already disposed: nothing to do
    }
}
