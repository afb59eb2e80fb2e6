/*
 * Fetches one dependency from the activity's Koin container, chosen by an integer kind fixed at
 * construction, and returns it each time the lookup is invoked.
 */
package app.callbacks


import org.koin.android.ext.android.get
import com.dravatro.aktivocore.managers.AktivoManager
import com.galvara.core.configuration.AppStates
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.core.ui.CoreActivity
import notification2.ErrorHandler

internal class DependencyLookup(private val activity: CoreActivity, private val kind: Int) : () -> Any? {
    override fun invoke() =
        when (kind) {
            0 -> activity.get<AppStates>()
            1 -> activity.get<ConfigurationManager>()
            2 -> activity.get<ErrorHandler>()
            3 -> activity.get<AktivoManager>()
            else -> activity.viewModelStore
        }
}
