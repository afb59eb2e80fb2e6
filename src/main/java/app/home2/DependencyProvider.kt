/*
 * Supplies a dependency chosen by kind each time it is invoked: 0 gives AppStates and 1 gives
 * ConfigurationManager, both resolved through Koin from the activity, and any other value gives
 * the activity's viewModelStore.
 */
package app.home2

import org.koin.android.ext.android.get

import com.galvara.core.configuration.AppStates
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.core.ui.CoreActivity

class DependencyProvider(
    private val activity: CoreActivity,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            0 -> activity.get<AppStates>()
            1 -> activity.get<ConfigurationManager>()
            else -> activity.viewModelStore
        }
}
