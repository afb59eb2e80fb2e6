/*
 * Clears a delegate's cached binding when the view lifecycle it observes is destroyed, so the next
 * read rebuilds it from the new view. The kind rule matches BindingInitObserver: 0 means
 * ViewBindingDelegate, any other value FragmentViewBindingDelegate.
 */
package app.dispatch

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.main.FragmentViewBindingDelegate
import kotlin.properties.ReadOnlyProperty

internal class BindingReleaseObserver(private val kind: Int, private val holder: ReadOnlyProperty<*, *>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        when (this.kind) {
            0 -> (this.holder as ViewBindingDelegate).binding = null
            else -> (this.holder as FragmentViewBindingDelegate<*>).binding = null
        }
    }
}
