/*
 * Forwards each LiveData change to the wrapped function, and bases equality and hashing on that
 * function instead of on the adapter instance.
 */
package app.consultation.ui2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Lets a Kotlin function be registered as a LiveData Observer.
class FunctionObserverAdapter(val function: (Any?) -> Unit, val kind: Int):
  Observer<Any?>, FunctionAdapter {

  public override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  /**
   * Any object that is both an Observer and a FunctionAdapter with the same delegate counts as
   * equal; kind is ignored.
   */
  public override fun equals(other: Any?): Boolean = other is Observer<*> &&
      other is FunctionAdapter && this.functionDelegate == other.functionDelegate

  public override fun hashCode(): Int = this.functionDelegate.hashCode()

  public override fun getFunctionDelegate(): Function<*> = function
}
