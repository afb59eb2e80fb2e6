/*
 * Wraps a callback as a LiveData Observer and forwards each value to it. Through FunctionAdapter,
 * equals and hashCode follow the wrapped delegate, so two wrappers around the same callback
 * compare equal. When kind is 0, the delegate must be a NotificationCallback, or the casts throw
 * ClassCastException.
 */
package notification.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val delegate: (Any?) -> Unit,
    private val kind: Int,
) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = when (kind) {
            0 -> delegate as NotificationCallback
            else -> delegate
        }

    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        else -> other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = when (kind) {
        0 -> functionDelegate.hashCode()
        else -> functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (delegate as NotificationCallback).invoke(value)
            else -> delegate.invoke(value)
        }
    }
}
