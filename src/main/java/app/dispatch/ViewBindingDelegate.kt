/*
 * Lazily creates and caches a fragment's view binding. At construction it registers
 * BindingInitObserver on the fragment, which later attaches a BindingReleaseObserver to each view
 * lifecycle to clear the cache. getValue then rebuilds the binding from the current view instead
 * of returning one bound to a destroyed view.
 */
package app.dispatch

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ViewBindingDelegate(
    internal val fragment: Fragment,
    initializer: Function1<View, ViewBinding>,
) : ReadOnlyProperty<Fragment, ViewBinding> {

    private val initializer: Function1<View, ViewBinding>

    /**
     * Null before the first read and again after each view is destroyed.
     */
    internal var binding: ViewBinding? = null

    init {
        this.initializer = initializer
    }

    init {
        fragment.lifecycle.addObserver(BindingInitObserver(0, this))
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewBinding {
        return this.binding ?: run {
            // Every state except DESTROYED is at least INITIALIZED, so this rejects only a
            // destroyed view lifecycle; viewLifecycleOwner itself throws when the fragment has no
            // view.
            if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.INITIALIZED).not())
                error("Should not attempt to get bindings when Fragment views are destroyed.")

            // requireView throws if the view is absent. The new binding stays cached until
            // BindingReleaseObserver clears it.
            this.binding = initializer.invoke(thisRef.requireView())
            this.binding!!
        }
    }
}
