package activity.detail.ui


import org.koin.android.ext.android.get
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.core.activity.ui.ConsultationDoneActivityFragment

// index 0 resolves the ConfigurationManager, any other index yields the fragment itself.
class ConsultationDoneConfigProvider(
    private val fragment: ConsultationDoneActivityFragment,
    private val index: Int
) : () -> Any? {
    /**
     * The manager is resolved from the fragment's scope on every call, not cached.
     */
    override fun invoke(): Any? = when (index) {
        0 -> fragment.get<ConfigurationManager>()
        else -> fragment
    }
}
