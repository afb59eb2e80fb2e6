package app.image

import android.graphics.Bitmap
import android.util.LruCache

/**
 * A LRU cache implementation that stores bitmaps sized by their byte count in kilobytes.
 *
 * @param maxSize Maximum cache size in kilobytes
 */
class BitmapLruCache(maxSize: Int) : LruCache<Int, Bitmap>(maxSize) {

    /**
     * Integer division, so bitmaps under 1024 bytes count as zero toward maxSize.
     */
    override fun sizeOf(key: Int, value: Bitmap): Int {
        return value.byteCount / 1024
    }
}
