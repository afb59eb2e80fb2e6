/*
 * Returns a value tied to the fragment, chosen by kind: 0 fetches ConfigurationManager from Koin,
 * 1 the host activity (throwing if detached), and any other kind the fragment itself.
 */
package app.ui3

import app.navigation.AuthenticationRequiredFragment as AuthRequiredFragment
import com.galvara.core.configuration.ConfigurationManager
import org.koin.android.ext.android.getKoin

class ActivityProvider(
    val fragment: AuthRequiredFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 ->
                fragment.getKoin().get<ConfigurationManager>(ConfigurationManager::class, null, null)
            1 -> fragment.requireActivity()
            else -> fragment
        }
}
