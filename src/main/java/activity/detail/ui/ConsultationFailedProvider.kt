/*
 * Acts as a no-argument function that returns the ConfigurationManager resolved by Koin from the
 * fragment when parameterId is 0, and the fragment itself for any other id.
 */
package activity.detail.ui


import org.koin.android.ext.android.get
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.core.activity.ui.ConsultationFailedActivityFragment

class ConsultationFailedProvider(
    private val fragment: ConsultationFailedActivityFragment,
    private val parameterId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (parameterId) {
            0 -> fragment.get<ConfigurationManager>()
            else -> fragment
        }
    }
}
