/*
 * Returns one splash dependency chosen by index: 0 to 3 resolve AppStates, StartupService,
 * AnalyticsTracker and ConfigurationManager through Koin, and any other index returns the
 * activity's ViewModelStore.
 */
package app.splash

import app.analytics.AnalyticsTracker
import app.startup.StartupService
import com.galvara.core.configuration.AppStates
import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.view.splashscreen.StarterScreenActivity
import org.koin.android.ext.android.get

class StarterDependencyProvider(val activity: StarterScreenActivity, val dependency: Int) : () -> Any {

    override fun invoke(): Any = when (dependency) {
        0 -> activity.get<AppStates>()
        1 -> activity.get<StartupService>()
        2 -> activity.get<AnalyticsTracker>()
        3 -> activity.get<ConfigurationManager>()
        else -> activity.viewModelStore
    }
}
