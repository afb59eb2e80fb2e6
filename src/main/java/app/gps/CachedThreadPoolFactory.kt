/*
 * Creates a new cached thread pool on every invoke, and the companion holds one zero-arity
 * instance to pass to lazy.
 */
package app.gps

import java.util.concurrent.Executors
import kotlin.jvm.internal.Lambda

class CachedThreadPoolFactory(arity: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke(): Any {
        return Executors.newCachedThreadPool()
    }

    companion object {
        @JvmField
        val instance = CachedThreadPoolFactory(0)
    }
}
