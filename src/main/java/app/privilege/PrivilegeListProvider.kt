package app.privilege

import org.koin.android.ext.android.get

import com.galvara.core.configuration.ConfigurationManager
import com.galvara.privilege.ui.UserPrivilegeListFragment

/**
 * Kind 0 resolves the [ConfigurationManager]; any other kind supplies the fragment itself.
 */
class PrivilegeListProvider(
    private val fragment: UserPrivilegeListFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Resolved from the fragment's Koin scope on every call. This class keeps no reference
            // to the result.
            0 -> fragment.get<ConfigurationManager>()
            else -> fragment
        }
    }
}
