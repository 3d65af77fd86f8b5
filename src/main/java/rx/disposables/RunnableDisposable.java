/*
 * An atomic reference used in two modes, chosen by the constructor. With kind 0 it wraps a
 * Runnable that runs at most once, because dispose swaps it out atomically. With kind 1 it holds a
 * Disposable slot managed through DisposalHelper. In that mode, replace swaps in a new Disposable
 * and disposes the previous one, or disposes the new one at once if the slot is already DISPOSED.
 * The raw reference is cast according to the mode.
 */
package rx.disposables;

import java.util.concurrent.atomic.AtomicReference;

import disposal.DisposalHelper;

public final class RunnableDisposable extends AtomicReference implements Disposable {
    public final int kind;

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
        kind = 0;
    }

    public RunnableDisposable() {
        super();
        kind = 1;
    }

    public final boolean isDisposed() {
        switch (kind) {
            case 0:
                // A null runnable given to the constructor reads as already disposed.
                return get() == null;
            default:
                return DisposalHelper.isDisposed((Disposable) this.get());
        }
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                if (this.get() == null) {
                    return;
                }

                // getAndSet hands the runnable to one caller only: if two threads both pass the
                // check above, only one gets it.
                Runnable r = (Runnable) getAndSet(null);
                if (r != null) {
                    r.run();
                }
                return;
            default:
                DisposalHelper.dispose(this);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
            default:
                return super.toString();
        }
    }

    public final void replace(Disposable d) {
        while (true) {
            Disposable current = (Disposable) this.get();
            // The slot is already disposed, so the incoming item is disposed instead of being
            // stored.
            if (current == DisposalHelper.DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return;
            }

            boolean swapped;
            while (true) {
                // If the swap fails but the slot still holds current, the swap is retried; if the
                // slot changed, the outer loop reads it again.
                if (!this.compareAndSet(current, d)) {
                    if (this.get() == current) {
                        continue;
                    }
                    swapped = false;
                    break;
                }
                swapped = true;
                break;
            }

            if (swapped) {
                if (current != null) {
                    // After a successful swap the previous Disposable is disposed; an empty slot
                    // needs nothing.
                    current.dispose();
                }
                return;
            }
        }
    }
}
