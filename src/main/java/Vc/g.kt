/*
 * Wraps the object Xc.g builds from directory and maxSize; put derives a key from the request and
 * works on that object under its lock, while close and flush forward straight to it.
 */
package Vc

import java.io.Closeable
import java.io.File
import java.io.Flushable

class g(directory: File, maxSize: Long) : Closeable, Flushable {
    val a = Xc.g(directory, maxSize, Yc.c_2.h)

    // Drops the stored entry for the request's key.
    fun put(request: N_2) {
        val cache = this.a
        val key = eb.H_2.t(request.a)
        synchronized(cache) {
            cache.i()
            cache.a()
            Xc.g.D(key)
            val entry = cache.h.get(key)
            if (entry != null) {
                cache.B(entry)
                // A key missing from h returns without calling B; after a hit, n is cleared only
                // when f_2 has dropped to at most b.
                if (cache.f_2 <= cache.b) {
                    cache.n = false
                }
                return
            }
        }
    }
    override fun close() = a.close()

    override fun flush() = a.flush()

}
