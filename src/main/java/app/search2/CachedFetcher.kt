/*
 * Keeps the result of a suspending fetch for five minutes. It runs fetcher and then transform
 * under a Mutex, so concurrent callers wait in turn rather than starting parallel fetches. Each
 * successful non-null value is stored in cachedResult and is also published through the cache
 * StateFlow for observers.
 */
package app.search2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import result.Failure
import result.Result2
import result.Success

class CachedFetcher<T, R>(
    private val fetcher: suspend () -> Result2<T>,
    private val transform: (T) -> R,
    private val clock: () -> Long
) {
    private val mutex = Mutex()
    @Volatile private var cachedResult: R? = null
    private var lastFetchTime = 0L

    /** The last value fetched, null until a fetch succeeds. */
    val cache = MutableStateFlow<R?>(null)

    suspend fun fetchCached(): Result2<R?> {
        mutex.withLock {
            // Example: a value stored at clock 1,000,000 is returned to a call at 1,299,999, while
            // a call at 1,300,000 fetches again.
            val cached = cachedResult
            // A cached value is served for five minutes
            if (cached != null && (clock() - lastFetchTime) < 300000L) {
                return Success(cached)
            }
            val result = when (val fetched = fetcher()) {
                is Success -> Success(fetched.value?.let(transform))
                is Failure -> fetched
            }
            // Failures and null values leave the earlier cached value and its timestamp unchanged,
            // so the next call tries the fetch again.
            if (result is Success && result.value != null) {
                cachedResult = result.value
                cache.value = result.value
                lastFetchTime = clock()
            }
            return result
        }
    }
}
