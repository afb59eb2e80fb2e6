/*
 * Gives fragments a view binding through a read-only delegated property. The first read after the
 * view exists runs the factory on requireView and caches the result. The cache is dropped when the
 * view's lifecycle is destroyed, so a recreated view gets a fresh binding on its next read. The
 * extension functions, the plain function and ViewBindingDelegates all build this same property.
 */
package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Builds the binding of [fragment]'s view on first read and keeps it until the view is destroyed.
 */
class FragmentViewBindingProperty<T : Any>(
    private val fragment: Fragment,
    private val factory: (View) -> T
) : ReadOnlyProperty<Any?, T> {

    private var binding: T? = null

    init {
        // A view lifecycle owner can only appear after the fragment is created, so observing
        // starts in onCreate. Each new view owner gets its own destroy hook, which clears the
        // cache.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        binding?.let { return it }
        // Reading before the view exists, or after it is destroyed and before a new one exists,
        // makes requireView throw.
        return factory(fragment.requireView()).also { binding = it }
    }
}

fun <T : Any> Fragment.viewBinding(factory: (View) -> T): FragmentViewBindingProperty<T> =
    FragmentViewBindingProperty(this, factory)

@JvmName("bindViewBindingOf")
fun <T : Any> Fragment.bindViewBinding(factory: (View) -> T): FragmentViewBindingProperty<T> =
    FragmentViewBindingProperty(this, factory)

fun <T : Any> bindViewBinding(fragment: Fragment, factory: (View) -> T): FragmentViewBindingProperty<T> =
    FragmentViewBindingProperty(fragment, factory)

fun <T : Any> Fragment.viewBindingInflater(factory: (View) -> T): FragmentViewBindingProperty<T> =
    FragmentViewBindingProperty(this, factory)

object ViewBindingDelegates {
    fun <T : Any> viewBinding(fragment: Fragment, factory: (View) -> T): FragmentViewBindingProperty<T> =
        FragmentViewBindingProperty(fragment, factory)
}
