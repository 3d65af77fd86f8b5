/*
 * Wraps a platform wake lock with its own counter, so nested acquire and release calls from
 * several callers map to one real acquire and one real release. The platform lock's own counting
 * is turned off in the constructor, and acquire, release and forceRelease change heldCount only
 * while holding lock.
 */
package app.support;

import android.os.PowerManager;

/**
 * A counted hold on a device wake lock: each acquire adds one, release takes one and lets the lock
 * go at zero. Guarded by lock.
 */
public final class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int heldCount;

    public WakeLockHolder(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.tag = tag;
        // With reference counting off, a single release frees the platform lock however many
        // acquires came before, so heldCount alone does the counting.
        wakeLock.setReferenceCounted(false);
    }

    public boolean isHeld() {
        return heldCount > 0;
    }

    public void acquire() {
        synchronized (lock) {
            // Post-increment compares the old value, so only the step from 0 to 1 acquires; going
            // from 1 to 2 only raises the count.
            if (heldCount++ == 0) {
                wakeLock.acquire();
            }
        }
    }

    public void release() {
        synchronized (lock) {
            // The heldCount > 0 test keeps an extra release from driving the count negative; only
            // the step from 1 to 0 releases, and only if the lock is still held.
            if (heldCount > 0 && --heldCount == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    /** Lets the lock go whatever the count. */
    public void forceRelease() {
        synchronized (lock) {
            heldCount = 0;
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
