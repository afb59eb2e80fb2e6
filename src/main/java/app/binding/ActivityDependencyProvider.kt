/*
 * Each call returns, for kind 0, an AnalyticsSink requested by its class from the activity; for
 * any other kind, the activity's view model store.
 */
package app.binding

import app.analytics.AnalyticsSink
import com.galvara.webapp.ui.InAppWebActivity

class ActivityDependencyProvider(private val activity: InAppWebActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> com.bumptech.glide.d.e(activity).get(null, null, AnalyticsSink::class)
        else -> activity.viewModelStore
    }
}
