/*
 * Supplies one value on demand for BindablePrivilegeListFragment, chosen by kind. The value is
 * returned as Any?, so the caller must cast it.
 */
package app.privilege

import org.koin.android.ext.android.get

import com.galvara.core.configuration.ConfigurationManager
import com.galvara.privilege.ui.BindablePrivilegeListFragment

// kind 0: configuration manager, 1: fragment arguments, otherwise the fragment itself
class FragmentLazyProvider(
    val kind: Int,
    val fragment: BindablePrivilegeListFragment
) : () -> Any? {
    override fun invoke(): Any? {
        when(this.kind) {
            // Resolved through Koin at each call.
            0 -> return fragment.get<ConfigurationManager>()
            1 -> {
                // Missing arguments fail at once with IllegalStateException naming the fragment,
                // instead of returning null.
                val arguments = fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
                return arguments
            }
            else -> return fragment
        }
    }
}
