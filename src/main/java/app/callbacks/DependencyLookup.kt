package app.callbacks

import com.dravatro.aktivocore.managers.AktivoManager
import com.galvara.core.configuration.AppStates
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.core.ui.CoreActivity
import notification2.ErrorHandler

/**
 * kind 0 gives AppStates, 1 ConfigurationManager, 2 ErrorHandler, 3 AktivoManager; any other value
 * returns the activity's ViewModelStore.
 */
internal class DependencyLookup(private val activity: CoreActivity, private val kind: Int) : () -> Any? {
    override fun invoke() =
        when (kind) {
            0 -> com.bumptech.glide.d.e(activity).a(null, null, AppStates::class)
            1 -> com.bumptech.glide.d.e(activity).a(null, null, ConfigurationManager::class)
            2 -> com.bumptech.glide.d.e(activity).a(null, null, ErrorHandler::class)
            3 -> com.bumptech.glide.d.e(activity).a(null, null, AktivoManager::class)
            else -> activity.viewModelStore
        }
}
