/*
 * Collects Disposables so they can be disposed together. kind picks the storage: 0 uses a
 * ProbingHashSet, and any other value uses a LinkedList, created on first add in the untyped
 * disposables field. Each operation reads the volatile disposed flag without locking, then checks
 * it again under the lock. After disposal, add disposes the incoming item at once and returns
 * false, and remove returns false. dispose detaches the container under the lock, disposes the
 * items outside it, collects non-fatal errors and rethrows them afterwards.
 */
package rx.disposables;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import checks.Checks;
import disposal.DisposableHolder;
import errors.MultiException;
import rxutil.ErrorUtil;
import rxutil.ProbingHashSet;

public final class CompositeDisposable implements Disposable, DisposableHolder {
    /**
     * Fixed at construction: 0 selects the hash set path, any other value the list path.
     */
    public final int kind;
    /**
     * Null until the first add and set back to null by dispose; it holds a ProbingHashSet or a
     * List depending on kind.
     */
    public Object disposables;
    /**
     * volatile so the unlocked fast-path reads see the latest value; it is only written under the
     * lock.
     */
    public volatile boolean disposed;

    public CompositeDisposable(int kind) {
        this.kind = kind;
    }

    public final boolean add(Disposable d) {
        switch (kind) {
            case 0:
                // The unlocked check skips locking once disposed; the check inside is needed
                // because another thread may dispose in between.
                if (!this.disposed) {
                    synchronized (this) {
                        if (!(this.disposed)) {
                            ProbingHashSet set = (ProbingHashSet) this.disposables;
                            if (set == null) {
                                set = new ProbingHashSet();
                                this.disposables = set;
                            }
                            set.add(d);
                            return true;
                        }
                    }
                }
                // Reached once disposed: the item is disposed immediately rather than kept, and
                // the caller gets false.
                d.dispose();
                return false;
            default:
                return this.addToList(d);
        }
    }

    private boolean addToList(Disposable disposable) {
        if (!this.disposed) {

            synchronized (this) {

                if (!this.disposed) {
                    @SuppressWarnings("unchecked")
                    List<Disposable> list = (List<Disposable>) this.disposables;
                    if (list == null) {
                        // A list keeps duplicates, so adding one item twice stores it twice and
                        // dispose calls it twice.
                        list = new LinkedList<>();
                        this.disposables = list;
                    }
                    list.add(disposable);

                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    public final boolean remove(Disposable disposable) {
        switch (kind) {
            case 0:
                // The null check comes before the disposed check, so null throws even after
                // disposal.
                if (disposable == null) {
                    throw new NullPointerException("Disposable item is null");
                }
                boolean removed = false;
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            ProbingHashSet set = (ProbingHashSet) this.disposables;
                            if (set != null) {
                                Object[] keys = set.keys;
                                int mask = set.mask;
                                // The start slot comes from mixing the hash, folding its high 16
                                // bits into the low ones and masking; with mask 15, a mixed hash
                                // of 0x00120034 gives (0x00120034 ^ 0x0012) & 15 = 6.
                                int hash = disposable.hashCode() * -1640531527;
                                int pos = (hash ^ hash >>> 16) & mask;
                                Object current = keys[pos];
                                // linear probing until an empty slot or the item itself is reached
                                while (current != null) {
                                    if (current.equals(disposable)) {
                                        set.removeEntry(pos, mask, keys);
                                        removed = true;
                                        break;
                                    }
                                    // Masking wraps the probe past the end: with mask 15, slot 15
                                    // steps to 16 & 15 = 0.
                                    pos = pos + 1 & mask;
                                    current = keys[pos];
                                }
                            }
                        }
                    }
                }
                return removed;
            default:
                return this.removeFromList(disposable);
        }
    }

    private boolean removeFromList(Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("Disposable item is null");
        }
        if (this.disposed) {
            return false;
        }

        synchronized (this) {

            if (this.disposed) {
                return false;
            }
            @SuppressWarnings("unchecked")
            List<Disposable> list = (List<Disposable>) this.disposables;
            // List.remove matches with equals and removes only the first occurrence.
            if (list == null || !list.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                if (!disposed) {

                    ProbingHashSet set;
                    synchronized (this) {
                        // Only the thread that flips disposed here goes on, so the items are
                        // disposed exactly once.
                        if (disposed) return;
                        disposed = true;
                        set = (ProbingHashSet) disposables;
                        // Clearing the field under the lock keeps later add and remove calls away
                        // from the old container; the items are disposed after the lock is
                        // released.
                        disposables = null;
                    }
                    if (set == null) return;
                    List<Throwable> errors = null;

                    // The raw key array is walked, and empty slots are null, so they fail the
                    // instanceof test and are skipped.
                    for (Object o : set.keys) {
                        if (!(o instanceof Disposable)) {
                            continue;
                        }

                        Disposable pd = (Disposable) o;

                        try {

                            pd.dispose();
                        } catch (Throwable e) {
                            // A fatal error is rethrown at once, and the remaining items are not
                            // disposed.
                            Checks.throwIfFatal(e);
                            if (errors == null) {
                                errors = new ArrayList<>();
                            }
                            errors.add(e);
                        }
                    }

                    // Errors are thrown only after every item has been tried: one error goes
                    // through ErrorUtil.wrapOrThrow, and two or more are wrapped in a
                    // MultiException.
                    if (errors != null) {
                        if (errors.size() == 1) {
                            throw ErrorUtil.wrapOrThrow(errors.get(0));
                        }
                        throw new MultiException(errors);
                    }
                }
                return;
            default:
                this.disposeList();
        }

    }

    private void disposeList() {
        if (this.disposed) {
            return;
        }
        List<Disposable> list;
        synchronized (this) {

            if (this.disposed) return;
            this.disposed = true;
            list = (List<Disposable>) this.disposables;
            this.disposables = null;
        }
        if (list == null) {
            return;
        }
        List<Throwable> errors = null;

        Iterator<Disposable> it = list.iterator();
        while (it.hasNext()) {
            Disposable pd = it.next();
            try {

                pd.dispose();
            } catch (Throwable t) {
                Checks.throwIfFatal(t);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(t);
            }
        }

        if (errors != null) {
            if (errors.size() == 1) {
                throw ErrorUtil.wrapOrThrow(errors.get(0));
            }
            throw new MultiException(errors);
        }
    }

    /**
     * Disposes the item only if it was actually removed; an item not held here, or any item after
     * disposal, is left untouched. Both branches call remove, which dispatches by kind itself.
     */
    public final boolean removeAndDispose(Disposable disposable) {
        switch (kind) {
            case 0:
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                } else {
                    return false;
                }
            default:
                if (this.remove(disposable)) {
                    disposable.dispose();
                    return true;
                } else {
                    return false;
                }
        }
    }

    /**
     * Both branches read the same volatile flag.
     */
    public final boolean isDisposed() {
        switch (kind) {
            case 0:
                return disposed;
            default:
                return this.disposed;
        }
    }
}
