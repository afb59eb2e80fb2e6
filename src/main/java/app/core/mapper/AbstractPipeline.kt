package app.core.mapper

import app.core.CachePolicy
import app.core.JsonSerializer
import app.error.NoDataError

import com.galvara.core.model.exception.SerializationException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException

import android.os.SystemClock

import result.Failure
import result.Result2
import result.Success

/**
 * Two roles share this base. A response mapper is built with a [JsonSerializer]: it parses the raw
 * JSON of a response and hands the parsed object to [convertResponse]. A cached source is built
 * with a [CachePolicy]: [fetch] reads the stored value ([fetchRaw]) and refreshes it from the
 * remote source ([fetchFallback], then [handleResult]) when the policy's interval has passed.
 * Calling one role's methods on an instance built for the other throws ClassCastException.
 */
abstract class AbstractPipeline<I, O> {

    /** Backing object; its type depends on the constructor used. */
    @JvmField
    val state: Any?

    constructor(state: Any?) {
        this.state = state
    }

    constructor(policy: CachePolicy) {
        this.state = policy
    }

    constructor(serializer: JsonSerializer<*>) {
        this.state = serializer
    }

    /** The cache policy of a cached source. */
    val cache: CachePolicy
        get() = state as CachePolicy

    /** Maps the parsed response; response mappers override it. */
    open fun convertResponse(data: I): Result2<O> =
        Failure(UnsupportedOperationException("${javaClass.name} maps no responses"))

    /** Reads the stored value; cached sources override it. */
    open suspend fun fetchRaw(): Any? =
        Failure(UnsupportedOperationException("${javaClass.name} stores nothing"))

    /** Reads the value from the remote source; cached sources override it. */
    open suspend fun fetchFallback(): Any? =
        Failure(UnsupportedOperationException("${javaClass.name} has no remote source"))

    /** Stores a value read from the remote source; cached sources override it. */
    open suspend fun handleResult(output: O) {
        throw UnsupportedOperationException("${javaClass.name} stores nothing")
    }

    operator fun invoke(response: Result2<*>): Result2<O> = deserializeResponse(response)

    fun process(response: Result2<*>): Result2<O> = deserializeResponse(response)

    /**
     * Parses the JSON of a successful response with the serializer and converts it; a failure is
     * passed on, and a parse error becomes a Failure.
     */
    @Suppress("UNCHECKED_CAST")
    fun deserializeResponse(response: Result2<*>): Result2<O> {
        return when (response) {
            is Success<*> -> {
                val json = response.value
                try {
                    convertResponse((state as JsonSerializer<*>).deserialize(json.toString()) as I)
                } catch (e: SerializationException) {
                    Failure(e)
                } catch (e: JsonDataException) {
                    Failure(e)
                } catch (e: JsonEncodingException) {
                    Failure(e)
                }
            }
            is Failure -> response
        }
    }

    /**
     * Refreshes the stored data from the remote source when needed, then returns the stored data.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetch(): Result2<O> {
        if (shouldFetch()) {
            // A remote failure is ignored, and whatever is stored is still returned.
            when (val remote = asResult(fetchFallback())) {
                is Failure -> Unit
                is Success<*> -> handleResult(remote.value as O)
            }
        }
        return when (val local = asResult(fetchRaw())) {
            is Success<*> -> {
                val data = local.value
                // Stored null data is reported as NoDataError, not as a success.
                if (data != null) Success(data as O) else Failure(NoDataError)
            }
            is Failure -> local
        }
    }

    /** Reads a user profile through the cache; the same as [fetch]. */
    suspend fun fetchUserProfile(): Result2<O> = fetch()

    /** Forgets the last fetch time, so the next [fetch] asks the remote source again. */
    fun invalidate() {
        val policy = cache
        synchronized(policy) {
            policy.cachedValue = null
            val store = policy.store
            val key = policy.key
            if (store != null && key != null) store.clearRateLimit(key)
        }
    }

    private fun asResult(value: Any?): Result2<*> = value as? Result2<*> ?: Success(value)

    /**
     * Fetches again when nothing is stored locally or the cache interval has passed.
     */
    suspend fun shouldFetch(): Boolean {
        var shouldFetch = true
        // With nothing stored it always fetches and records no timestamp.
        val local = asResult(fetchRaw())
        if (local is Success<*> && local.value != null) {
            val policy = cache
            // Holding the lock across the check and the update means only one of two concurrent
            // callers passes within one interval.
            synchronized(policy) {
                val store = policy.store
                val key = policy.key
                val lastTime: Long? = if (store != null && key != null) {
                    store.getRateLimit(key)
                } else {
                    policy.cachedValue
                }
                val uptimeMillis = SystemClock.uptimeMillis()
                // Example: ttl 60000, last time 10000, now 75000 give 65000 > 60000, so the
                // time is recorded and a fetch runs.
                if (lastTime == null || uptimeMillis - lastTime > policy.ttlMillis) {
                    if (store != null && key != null) {
                        store.saveRateLimit(key, uptimeMillis)
                    } else {
                        policy.cachedValue = uptimeMillis
                    }
                } else {
                    shouldFetch = false
                }
            }
        }
        return shouldFetch
    }
}
