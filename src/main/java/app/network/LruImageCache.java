/*
 * Adapts a BitmapLruCache to Volley's ImageLoader.ImageCache interface, so bitmaps are stored and
 * fetched under whatever string key Volley supplies.
 */
package app.network;

import android.graphics.Bitmap;

import cache.BitmapLruCache;

import com.android.volley.toolbox.ImageLoader;

public final class LruImageCache implements ImageLoader.ImageCache {
    /**
     * Built with a reference to this adapter while the adapter itself is still being constructed.
     */
    public final BitmapLruCache lruCache = new BitmapLruCache(this);

    @Override // com.android.volley.toolbox.ImageLoader.ImageCache
    public final Bitmap getBitmap(String url) {
        return this.lruCache.get(url);
    }

    @Override // com.android.volley.toolbox.ImageLoader.ImageCache
    public final void putBitmap(String url, Bitmap bitmap) {
        this.lruCache.put(url, bitmap);
    }
}
