/*
 * Holds a lazily created cached thread pool and a shared atomic flag that starts false.
 */
package app.gps

import java.util.concurrent.atomic.AtomicBoolean

object GpsTopicsManager {

    private val TAG = GpsTopicsManager::class.java.toString()

    private val executor = lazy(CachedThreadPoolFactory.instance)

    @JvmField
    val initialized = AtomicBoolean(false)
}
