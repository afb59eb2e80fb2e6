/*
 * Property delegate that builds a view binding from a fragment's view on first read and caches it.
 * Its constructor registers a ViewCreateObserver, which attaches a ViewDestroyObserver to each
 * view lifecycle. When a view is destroyed the cache is cleared, and the next read rebuilds the
 * binding from the new view.
 */
package app.main

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.coroutines2.BaseDialogFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    internal val fragment: BaseDialogFragment,
    internal val bindingFactory: (View) -> T
) :
    ReadOnlyProperty<Any?, T> {

    internal var binding: T? = null

    init {
        fragment.lifecycle.addObserver(ViewCreateObserver(this, 0))
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // thisRef must be a Fragment, or this cast throws ClassCastException.
        val thisFragment = thisRef as Fragment
        return getBinding(thisFragment, property)
    }

    fun getBinding(thisRef: Fragment, @Suppress("UNUSED_PARAMETER") property: KProperty<*>): T {
        binding?.let { return it }
        // This makes sure we don't attempt to use view lifecycles after they are destroyed.
        if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }
        val view = thisRef.requireView()
        return bindingFactory(view).also { this.binding = it }
    }
}
