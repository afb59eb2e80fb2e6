package app.core.mapper

import android.content.Context
import android.os.SystemClock

import app.core.JsonSerializer
import app.core.RateLimiter
import app.error.NoDataError
import app.result.Failure
import app.result.Outcome
import app.result.Success

import com.google.gson.JsonElement
import com.galvara.core.model.exception.SerializationException
import com.squareup.moshi.JsonDataException

import java.util.ArrayDeque
import java.util.Collections
import java.util.IdentityHashMap

/**
 * Every method casts state to the type it needs, so calling one on an instance built by another
 * constructor throws ClassCastException.
 */
abstract class AbstractPipeline : H9.d, Z.s_2, Z8.a_2, h8.l_2, p9.o {

    /** Backing object; its type depends on the constructor used. */
    @JvmField
    val state: Any?

    constructor(state: Any?) {
        this.state = state
    }

    constructor(rateLimiter: RateLimiter) {
        this.state = rateLimiter
    }

    constructor(serializer: JsonSerializer) {
        this.state = serializer
    }

    constructor(level: qb.a_2) {
        this.state = level
    }

    constructor(annotations: Z8.h?) {
        if (annotations == null) {
            // Throws IllegalArgumentException, so state is never set to null here.
            reportNullAnnotations(0)
        }
        this.state = annotations
    }

    constructor(type: N9.x_2?) {
        if (type == null) {
            reportNullReceiverType(0)
        }
        this.state = type
    }

    /** Creates the backing container that matches [kind]. */
    constructor(kind: Int) {
        // Kinds other than 5, 8, 10 and 12 get a set that compares members by reference, not
        // equals.
        state = when (kind) {
            5 -> {
                // Loads the helper class before the pool is created.
                p0.n.a
                // The capacity matches the limit of 20 that offer enforces.
                ArrayDeque<W.i>(20)
            }
            8 -> h8.b_2()
            10 -> ArrayList<String>()
            12 -> v8.p()
            else -> Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
        }
    }

    fun listForName(name: String): MutableList<String> {
        val values = state as MutableMap<String, MutableList<String>>
        var list = values[name]
        if (list == null) {
            list = ArrayList()
            // Names are validated only on first use, before insertion, so a rejected name leaves
            // no empty entry.
            validateName(name)
            values[name] = list
        }
        return list
    }

    fun firstValue(name: String): String? {
        val list = L(name)
        if (list != null) {
            return list.firstOrNull()
        }
        return null
    }

    /**
     * Refreshes the stored data from the remote source when needed, then returns the stored data.
     */
    suspend fun fetch(): Outcome<*, *> {
        if (shouldFetch()) {
            // A remote failure is ignored, and whatever is stored is still returned.
            when (val remote = fetchRemote()) {
                is Failure<*> -> Unit
                is Success<*> -> store(remote.data)
            }
        }
        return when (val local = fetchLocal()) {
            is Success<*> -> {
                val data = local.data
                // Stored null data is reported as NoDataError, not as a success.
                if (data != null) Success(data) else Failure(NoDataError)
            }
            is Failure<*> -> local
        }
    }

    abstract suspend fun fetchLocal(): Outcome<*, *>

    abstract suspend fun fetchRemote(): Outcome<*, *>

    abstract fun toOutcome(data: Any?): Outcome<*, *>

    fun parseResponse(response: Outcome<*, *>): Outcome<*, *> {
        val mapped: Outcome<*, *> = when (response) {
            is Success<*> -> Success(response.data)
            is Failure<*> -> Failure(response.error as Exception)
        }
        return when (mapped) {
            is Success<*> -> {
                val json = mapped.data as JsonElement
                try {
                    toOutcome((state as JsonSerializer).deserialize(json.toString()))
                } catch (e: SerializationException) {
                    Failure(e)
                } catch (e: JsonDataException) {
                    Failure(e)
                }
            }
            is Failure<*> -> mapped
        }
    }

    abstract fun onFirstAdded()

    override fun I(classId: w9.b_2, name: w9.g) {}

    abstract fun onLastRemoved()

    override fun J(name: String, values: Iterable<String>) {
        val list = listForName(name)
        // All values are checked before any is added, so a rejected value leaves the list
        // unchanged.
        for (value in values) {
            validateValue(value)
        }
        list.addAll(values)
    }

    fun isAt(lvl: qb.a_2): Boolean {
        // True when the configured level is at or below lvl, so messages at or above it pass.
        return (state as qb.a_2) <= lvl
    }

    override fun K(classId: w9.b_2): p9.n? {
        return null
    }

    fun log(lvl: qb.a_2, message: () -> String) {
        if (isAt(lvl)) {
            // The message lambda runs only when the level is enabled.
            val text = message()
            if ((state as qb.a_2) <= lvl) {
                display(lvl, text)
            }
        }
    }

    override fun L(name: String): List<String>? {
        return (state as Map<String, List<String>>)[name]
    }

    abstract fun display(level: qb.a_2, message: String)

    fun offer(item: W.i) {
        val pool = state as ArrayDeque<W.i>
        // Items beyond 20 are dropped.
        if (pool.size < 20) {
            pool.offer(item)
        }
    }

    /**
     * Fetches again when nothing is stored locally or the rate limit interval has passed.
     */
    suspend fun shouldFetch(): Boolean {
        var shouldFetch = true
        // With nothing stored it always fetches and records no timestamp.
        val local = fetchLocal()
        if (local is Success<*> && local.data != null) {
            val rateLimiter = state as RateLimiter
            // Holding the lock across the check and the update means only one of two concurrent
            // callers passes within one interval.
            synchronized(rateLimiter) {
                val storage = rateLimiter.storage
                val key = rateLimiter.key
                val lastTime: Long? = if (storage != null && key != null) {
                    val preferences = storage.context.getSharedPreferences("rate-limit-preference", Context.MODE_PRIVATE)
                    val saved = preferences.getLong(key, -1L)
                    // -1 marks a key with no saved time.
                    if (saved < 0L) null else saved
                } else {
                    rateLimiter.lastRequestTime
                }
                val uptimeMillis = SystemClock.uptimeMillis()
                // Example: timeout 60000, last time 10000, now 75000 give 65000 > 60000, so the
                // time is recorded and a fetch runs.
                if (lastTime == null || uptimeMillis - lastTime > rateLimiter.timeout) {
                    val currentStorage = rateLimiter.storage
                    val currentKey = rateLimiter.key
                    if (currentStorage != null && currentKey != null) {
                        currentStorage.save(currentKey, uptimeMillis)
                    } else {
                        rateLimiter.lastRequestTime = uptimeMillis
                    }
                } else {
                    shouldFetch = false
                }
            }
        }
        return shouldFetch
    }

    abstract suspend fun store(data: Any?)

    fun setTracked(item: Any?, tracked: Boolean) {
        val items = state as MutableSet<Any?>
        val size = items.size
        if (tracked) {
            items.add(item)
            // size is taken before the change, so the callbacks fire only on an empty/non-empty
            // transition.
            if (size == 0) {
                onFirstAdded()
                return
            }
        } else if (items.remove(item) && size == 1) {
            onLastRemoved()
        }
    }

    open fun validateName(name: String) {}

    open fun validateValue(value: String) {}

    abstract fun onStrings(values: Array<String>)

    override fun c0(value: Any?) {
        if (value is String) {
            (state as ArrayList<String>).add(value)
        }
    }

    override fun d0(value: B9.f) {}

    override fun entries(): Set<Map.Entry<String, List<String>>> {
        val set = (state as Map<String, List<String>>).entries
        // Callers get a read-only view of the live entries.
        return Collections.unmodifiableSet(set)
    }

    override fun getAnnotations(): Z8.h {
        // Null state throws IllegalStateException.
        return state as Z8.h? ?: reportNullAnnotations(1)
    }

    override fun getType(): N9.x_2 {
        return state as N9.x_2? ?: reportNullReceiverType(1)
    }

    override fun l() {
        onStrings((state as ArrayList<String>).toTypedArray())
    }

    override fun n0(input: Z.z_2): Z.r_2 {
        return Z.c_2(state as Z.C, 2)
    }

    override fun names(): Set<String> {
        return (state as Map<String, *>).keys
    }

    fun append(name: String, value: String) {
        validateValue(value)
        listForName(name).add(value)
    }

    fun appendAll(stringValues: h8.k) {
        stringValues.a { name, values -> J(name, values) }
    }

    fun debug(msg: String) {
        val level = qb.a_2.DEBUG
        if ((state as qb.a_2) <= level) {
            display(level, msg)
        }
    }

    abstract fun write(priority: Int, vararg messages: String)

    companion object {
        @JvmStatic
        fun reportNullReceiverType(index: Int): Nothing {
            // Index 0 produces the argument message and IllegalArgumentException; indices 1 and 2
            // produce the return-value message and IllegalStateException.
            val isArgument = index != 1 && index != 2
            val format = if (isArgument) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (isArgument) 3 else 2)
            if (isArgument) {
                args[0] = "receiverType"
            } else {
                args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            }
            if (index != 1) {
                if (index != 2) {
                    args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                } else {
                    args[1] = "getOriginal"
                }
            } else {
                args[1] = "getType"
            }
            if (isArgument) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            throw if (isArgument) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic
        fun reportNullAnnotations(index: Int): Nothing {
            // Index 1 produces the return-value form; any other index produces the argument form.
            val format = if (index != 1) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (index != 1) 3 else 2)
            if (index != 1) {
                args[0] = "annotations"
            } else {
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }
            if (index != 1) {
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            } else {
                args[1] = "getAnnotations"
            }
            if (index != 1) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            throw if (index != 1) IllegalArgumentException(message) else IllegalStateException(message)
        }
    }
}
