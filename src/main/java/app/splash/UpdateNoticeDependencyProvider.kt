/*
 * Returns the update notice dependency by index: 0 resolves ConfigurationManager through Koin, and
 * any other index returns the activity's ViewModelStore.
 */
package app.splash

import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.view.splashscreen.UpdateNoticeActivity
import org.koin.android.ext.android.get

class UpdateNoticeDependencyProvider(val activity: UpdateNoticeActivity, val dependency: Int) : () -> Any {

    override fun invoke(): Any = when (dependency) {
        0 -> activity.get<ConfigurationManager>()
        else -> activity.viewModelStore
    }
}
