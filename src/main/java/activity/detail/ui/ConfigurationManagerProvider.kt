package activity.detail.ui

import org.koin.android.ext.android.get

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
            0 -> this.fragment.get<ConfigurationManager>()
            else -> this.fragment
        }
    }
}
