package privilege

import org.koin.android.ext.android.get
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.privilege.ui.BindablePrivilegeListFragment

class BindablePrivilegeListSupplier(
    val fragment: BindablePrivilegeListFragment,
    val kind: Int,
) : () -> Any? {
    /**
     * 0 gets the ConfigurationManager from Koin. 1 requires arguments. Any other
     * kind returns the fragment itself.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.get<ConfigurationManager>()
        1 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
