/*
 * Shared monitor object that callers synchronize on, such as the ad store-launch path.
 */
package app.ad;

/**
 * 同步锁
 */
public abstract class SyncLocks {
    public static final Object lock = new Object();
}
