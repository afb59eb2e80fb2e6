/*
 * Clears the delegate's cached binding when the observed view lifecycle is destroyed, so the next
 * read builds a new binding instead of holding the old view. type selects the delegate class
 * exactly as in ViewCreateObserver.
 */
package app.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.dispatch.ViewBindingDelegate
import kotlin.properties.ReadOnlyProperty

class ViewDestroyObserver(
    private val bindingDelegate: ReadOnlyProperty<*, *>,
    private val type:Int
) :
    DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        when(type) {
            0-> {
                val viewBindingDelegate = this.bindingDelegate as FragmentViewBindingDelegate<*>
                viewBindingDelegate.binding = null
            }
            else -> {
                val viewBindingDelegate = this.bindingDelegate as ViewBindingDelegate
                viewBindingDelegate.binding = null
            }
        }
    }

}
