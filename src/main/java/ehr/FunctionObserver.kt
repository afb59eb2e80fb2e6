/*
 * Lets a plain function act as a LiveData Observer.
 */
package ehr

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every value to the wrapped function; equality follows that function.
class FunctionObserver(
    private val function: (Any?) -> Any?,
    private val index: Int
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            // Two wrappers count as equal when they wrap the same function, so either one
            // identifies the same observer.
            return functionDelegate == other.functionDelegate
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
