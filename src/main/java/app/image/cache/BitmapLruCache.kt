/*
 * Caches bitmaps by Int key, weighing entries in kilobytes, so size is a kilobyte budget and
 * bitmaps under 1 KB count as zero.
 */
package app.image.cache

import android.graphics.Bitmap
import android.util.LruCache

class BitmapLruCache(size: Int) : LruCache<Int, Bitmap>(size) {
    // Entry size in kilobytes
    override fun sizeOf(key: Int, value: Bitmap): Int = value.byteCount / 1024
}
