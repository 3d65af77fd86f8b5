/*
 * Pairs a reference queue with a map of items by key. WorkItems registered on queue are enqueued
 * after their item is collected, and process then drops their map entry.
 */
package app.work;

import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the items in use by key and drops the entry of each one the garbage collector took.
 */
public final class QueueWorker {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public final Map<Object, WorkItem> active = new ConcurrentHashMap<>();

    public void process(WorkItem item) {
        // The two-argument remove deletes only while the key still maps to this very item, so a
        // newer entry under the same key survives.
        active.remove(item.key, item);
    }
}
