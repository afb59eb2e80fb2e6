package activity.detail.ui

import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.core.activity.ui.ConsultationSummarizingActivityFragment

/**
 * The result type depends on kind, so invoke returns Any and callers must cast. Nothing is cached,
 * so each call repeats the lookup.
 */
class ConfigurationManagerProvider(
    val fragment: ConsultationSummarizingActivityFragment,
    val kind: Int
) : () -> Any {
    // kind 0 resolves the ConfigurationManager from the fragment's scope; any other kind yields the fragment itself
    override operator fun invoke(): Any {
        return when (this.kind) {
            0 -> a.a_2.d(this.fragment).a(null, ConfigurationManager::class, null)
            else -> this.fragment
        }
    }
}
