package classnames

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlin.reflect.KClass

// Caches the JVM class name of each KClass.
object ClassNames {
    private val cache: ConcurrentMap<KClass<*>, String> = ConcurrentHashMap()

    /**
     * computeIfAbsent is atomic, so each class's name is computed once.
     */
    fun KClass<*>.classNameOf(): String = cache.computeIfAbsent(this) { java.name }
}
