/*
 * Returns an object chosen by kind: the Koin ConfigurationManager for 0, the AktivoManager for 1,
 * the host activity for 2 and the fragment itself for any other value, such as 3.
 */
package app.account

import com.dravatro.aktivocore.managers.AktivoManager
import com.galvara.core.configuration.ConfigurationManager
import org.koin.android.ext.android.get

class ProfileDependencyProvider(
    private val fragment: ProfileFragment,
    private val kind: Int
) : Function0<Any?> {
    
    override fun invoke(): Any? {
        if (kind == 0) {
            return fragment.get<ConfigurationManager>()
        }
        if (kind != 1) {
            return if (kind == 2) {
                fragment.requireActivity()
            } else {
                fragment
            }
        }
        return fragment.get<AktivoManager>()
    }
}
