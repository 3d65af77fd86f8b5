/*
 * An LRU cache of bitmaps whose capacity and entry sizes are both measured in KiB.
 */
package cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import app.network.LruImageCache;

/**
 * Bitmaps by key, up to an eighth of the app's memory (counted in KiB).
 */
public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public final LruImageCache owner;

    public BitmapLruCache(LruImageCache owner) {
        // maxMemory is in bytes: with 256 MiB it gives 262144 KiB, and an eighth of that is a
        // capacity of 32768 KiB.
        super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // Integer division rounds down, so a bitmap under 1024 bytes counts as 0 and takes no room
        // in the cache.
        return bitmap.getByteCount() / 1024;
    }
}
