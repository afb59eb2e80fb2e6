package activity.detail.ui

import a.a_2
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.core.activity.ui.NSHOLandingActivity

/**
 * Mode 0 returns a ConfigurationManager resolved through a_2.d. Any other mode returns the
 * activity's viewModelStore.
 */
class LandingLazyProvider(
    private val activity: NSHOLandingActivity,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (this.mode) {
            0 -> a_2.d(this.activity).get<ConfigurationManager>()
            else -> this.activity.viewModelStore
        }
    }
}
