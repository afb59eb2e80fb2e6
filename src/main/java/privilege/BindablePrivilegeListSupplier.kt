package privilege

import com.bumptech.glide.d
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.privilege.ui.BindablePrivilegeListFragment

class BindablePrivilegeListSupplier(
    val fragment: BindablePrivilegeListFragment,
    val kind: Int,
) : () -> Any? {
    /**
     * 0 passes ConfigurationManager::class to d.e(fragment).a. 1 requires arguments. Any other
     * kind returns the fragment itself.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> d.e(fragment).a(null, null, ConfigurationManager::class)
        1 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
