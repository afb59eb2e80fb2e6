/*
 * Lazy supplier for ChatFragment: kind 0 resolves ConfigurationManager from Koin, kind 1 returns
 * the fragment's arguments or throws if they are null, and any other kind returns the fragment
 * itself.
 */
package app.consultation.listeners

import com.galvara.consultation.ui.ChatFragment
import com.galvara.core.configuration.ConfigurationManager
import org.koin.android.ext.android.get

class ChatFragmentAction(
    private val fragment: ChatFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.get<ConfigurationManager>()
            1 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
