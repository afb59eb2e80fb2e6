package app.home2

import com.galvara.core.configuration.AppStates
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.core.ui.CoreActivity

class DependencyProvider(
    private val activity: CoreActivity,
    private val kind: Int
) : () -> Any? {

    /**
     * Kind 0 resolves AppStates and 1 ConfigurationManager; any other value returns the activity's
     * viewModelStore instead of failing.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> a.a_2.d(activity).a(null, AppStates::class, null)
            1 -> a.a_2.d(activity).a(null, ConfigurationManager::class, null)
            else -> activity.viewModelStore
        }
}
