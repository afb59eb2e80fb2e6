package activity.detail.ui

import org.koin.android.ext.android.get
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.core.activity.ui.NSHOLandingActivity

/**
 * Mode 0 returns a ConfigurationManager resolved from the activity's Koin scope. Any other mode returns the
 * activity's viewModelStore.
 */
class LandingLazyProvider(
    private val activity: NSHOLandingActivity,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (this.mode) {
            0 -> this.activity.get<ConfigurationManager>()
            else -> this.activity.viewModelStore
        }
    }
}
