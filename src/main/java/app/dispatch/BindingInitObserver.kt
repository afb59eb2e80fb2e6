/*
 * On fragment creation it watches the fragment's view lifecycle owner and attaches a
 * BindingReleaseObserver to each new view lifecycle, so a cached binding is cleared when its view
 * is destroyed. Kind 0 handles ViewBindingDelegate; any other value handles
 * FragmentViewBindingDelegate.
 */
package app.dispatch

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.main.FragmentViewBindingDelegate
import kotlin.properties.ReadOnlyProperty

internal class BindingInitObserver(private val kind: Int, private val holder: ReadOnlyProperty<*, *>) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        when (this.kind) {
            0 -> {
                // The holder must match the kind; a mismatch fails with ClassCastException at this
                // cast.
                val delegate = this.holder as ViewBindingDelegate
                // Observed with the fragment itself as owner, so each recreated view, such as one
                // rebuilt when the fragment returns from the back stack, gets its own release
                // observer.
                delegate.fragment.viewLifecycleOwnerLiveData.observe(
                    delegate.fragment,
                    Observer { viewLifecycleOwner -> viewLifecycleOwner.lifecycle.addObserver(BindingReleaseObserver(0, delegate)) }
                )
            }
            else -> {
                val delegate = this.holder as FragmentViewBindingDelegate<*>
                delegate.fragment.viewLifecycleOwnerLiveData.observe(
                    delegate.fragment,
                    Observer { viewLifecycleOwner -> viewLifecycleOwner.lifecycle.addObserver(BindingReleaseObserver(1, delegate)) }
                )
            }
        }
    }
}
