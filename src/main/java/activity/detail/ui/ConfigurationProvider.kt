package activity.detail.ui


import org.koin.android.ext.android.get
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.core.activity.ui.ConsultationDoneWithPrescriptionActivityFragment

/**
 * Mode 0 resolves the [ConfigurationManager] from the fragment's scope; any other mode returns the fragment itself.
 */
internal class ConfigurationProvider(
    private val fragment: ConsultationDoneWithPrescriptionActivityFragment,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        // Resolved again on every call, with no qualifier and no parameters; nothing is cached
        // here.
        0 -> fragment.get<ConfigurationManager>()
        else -> fragment
    }
}
