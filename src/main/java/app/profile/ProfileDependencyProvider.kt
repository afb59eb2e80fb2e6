/*
 * Yields one object on demand, chosen by kind: 0 resolves ConfigurationManager from Koin through
 * the fragment, 1 returns the host activity, and any other value returns the fragment itself.
 */
package app.profile

import org.koin.android.ext.android.get
import com.galvara.core.configuration.ConfigurationManager

class ProfileDependencyProvider(
    val fragment: ProfileFragment,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.get<ConfigurationManager>()
            1 -> fragment.requireActivity()
            else -> fragment
        }
    }

}
