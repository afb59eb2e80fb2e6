/*
 * Observer that, once its fragment reaches created, watches the fragment's view lifecycle owners
 * and attaches a ViewDestroyObserver of the same type to each. Type 0 expects a
 * FragmentViewBindingDelegate; any other value expects an app.dispatch.ViewBindingDelegate. A
 * mismatched delegate fails with ClassCastException.
 */
package app.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.dispatch.ViewBindingDelegate
import kotlin.properties.ReadOnlyProperty

class ViewCreateObserver(
    private val bindingDelegate: ReadOnlyProperty<*, *>,
    private val type:Int
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        when(type) {
            0 -> {
                val viewBindingDelegate = bindingDelegate as FragmentViewBindingDelegate<*>
                // The fragment is the LiveData owner, so observation stops when the fragment is
                // destroyed. Each new view gets its own destroy observer, so the binding is
                // cleared on every view recreation.
                viewBindingDelegate.fragment.viewLifecycleOwnerLiveData.observe(
                    viewBindingDelegate.fragment, { viewLifecycleOwner ->
                        viewLifecycleOwner.lifecycle.addObserver(
                            ViewDestroyObserver(
                                bindingDelegate,
                                0
                            )
                        )
                    })
            }

            else -> {
                val viewBindingDelegate = bindingDelegate as ViewBindingDelegate
                viewBindingDelegate.fragment.viewLifecycleOwnerLiveData.observe(
                    viewBindingDelegate.fragment, { viewLifecycleOwner ->
                        viewLifecycleOwner.lifecycle.addObserver(
                            ViewDestroyObserver(
                                bindingDelegate,
                                1
                            )
                        )
                    })
            }

        }
    }

}
