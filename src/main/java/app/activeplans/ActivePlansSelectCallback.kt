/*
 * Serves as a one-argument callback for ActivePlansActivity; action decides how value is cast, so
 * a wrong type throws.
 */
package app.activeplans

import com.galvara.fit.model.ActivePlanUI
import com.galvara.fit.ui.ActivePlansActivity

class ActivePlansSelectCallback(
    private val ctx: ActivePlansActivity,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            // Opens the deep link first and then finishes the activity.
            0 -> (value as String).let { redirectUrl -> ctx.run { openDeepLink(redirectUrl); finish() } }
            else -> (value as ActivePlanUI?).let { ctx.binding.planSelector.select(it) }
        }
    }
}
