/*
 * Holds one process-wide LruImageCache, created when this class is initialized.
 */
package app.network;

public abstract class ImageCacheHolder {
    public static final LruImageCache imageCache = new LruImageCache();
}
