package app.injection2

/**
 * Computes the initializer's result once; a null result is stored as [UNINITIALIZED]
 * so that it is not computed again.
 */
class CachedProvider(val initializer: Function0<Any?>) : LazyBase() {

    /**
     * Volatile makes a stored result visible to other threads.
     */
    @Volatile
    var value: Any? = null

    operator fun invoke(): Any? {
        val currentValue = value
        if (currentValue != null) {
            return if (currentValue === UNINITIALIZED) null else currentValue
        }
        // There is no lock, so concurrent first calls may each run the initializer.
        val newValue = initializer.invoke()
        value = newValue ?: UNINITIALIZED
        return newValue
    }
}
