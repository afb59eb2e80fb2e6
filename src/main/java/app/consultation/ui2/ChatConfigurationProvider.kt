/*
 * Supplies a ChatFragment dependency chosen by type: 0 resolves ConfigurationManager through Koin,
 * 1 returns the fragment's arguments Bundle and throws IllegalStateException if it is null, and
 * any other value returns the fragment itself.
 */
package app.consultation.ui2

import com.galvara.consultation.ui.ChatFragment
import com.galvara.core.configuration.ConfigurationManager
import org.koin.android.ext.android.get

class ChatConfigurationProvider(
    private val fragment: ChatFragment,
    private val type: Int,
) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> fragment.get<ConfigurationManager>()
        1 -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
