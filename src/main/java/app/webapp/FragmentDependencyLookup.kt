/*
 * Returns one dependency picked by code: 0 gives the Koin AnalyticsTracker, 1 the Koin
 * ConfigurationManager, and any other value the activity's ViewModelStore.
 */
package app.webapp

import app.analytics.AnalyticsTracker
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.webapp.ui.InAppWebActivity
import org.koin.android.ext.android.get

class FragmentDependencyLookup(
    private val activity: InAppWebActivity,
    private val type: Int
) : Function0<Any> {

    override fun invoke(): Any = when (type) {
        0 -> activity.get<AnalyticsTracker>()
        1 -> activity.get<ConfigurationManager>()
        else -> activity.viewModelStore
    }
}
