/*
 * A zero-argument supplier whose result depends on kind: 0 looks up a ConfigurationManager through
 * Koin from the fragment, and any other value returns the fragment itself as Any.
 */
package privilege

import com.galvara.core.configuration.ConfigurationManager
import org.koin.android.ext.android.get
import com.galvara.privilege.ui.UserPrivilegeListFragment

class FragmentSupplier(
        val fragment: UserPrivilegeListFragment,
        val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Resolves the ConfigurationManager from the fragment's dependency scope.
            0 -> fragment.get<ConfigurationManager>()
            else -> fragment
        }
    }
}
