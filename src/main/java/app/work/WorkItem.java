/*
 * A weak reference that carries its map key, since once the item is collected get() returns null
 * and the key is the only way to find the entry to drop.
 */
package app.work;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to an item in use, known by its key; it is queued once the item is collected.
 */
public final class WorkItem extends WeakReference<Object> {
    public final Object key;

    public WorkItem(Object key, Object item, ReferenceQueue<Object> queue) {
        super(item, queue);
        this.key = key;
    }
}
