/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that forwards each value to it.
 * Equality and hashing follow the wrapped function, so two wrappers of the same function are
 * treated as one observer.
 */
package app.ui.events

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards every value to [callback]; equality follows the wrapped function. */
class FunctionObserver(val callback: Function1<Any?, Any?>, val kind: Int) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    /**
     * The kind field plays no part, so wrappers that differ only in kind are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
               && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
