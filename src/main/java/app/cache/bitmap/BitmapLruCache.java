/*
 * Caps thumbnail bitmaps at 524288 KB in total, charging each entry its byte count divided by
 * 1024.
 */
package app.cache.bitmap;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 缩略图LRU缓存
 */
public final class BitmapLruCache<T> extends LruCache<T, Bitmap> {

    public BitmapLruCache() {
        super(1024 * 512);
    }

    @Override
    public int sizeOf(T key, Bitmap value) {
        return value.getByteCount() / 1024;
    }
}
