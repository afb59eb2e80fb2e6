/*
 * Handles two kinds of value for a PlanListActivity. Kind 0 submits a list to the activity's
 * adapter, and any other kind opens ProgramDetailActivity for a program id.
 */
package program

import android.content.Intent
import com.galvara.fit.ui.program.PlanListActivity
import com.galvara.fit.ui.program.ProgramDetailActivity

class PlanListHandler(
    private val activity: PlanListActivity,
    private val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.adapter.submitList(value as List<Nothing>?)
            else -> {
                val code = value as String
                val intent = Intent(activity, ProgramDetailActivity::class.java)
                intent.putExtra("extra-program-id", code)
                // The view model supplies the URL and initial screen at launch time, and the
                // result comes back through activity.launcher.
                intent.putExtra("extra-program-url", activity.viewModel.programUrl)
                intent.putExtra("extra-initial-screen", activity.viewModel.initialScreen)
                activity.launcher.launch(intent)
            }
        }
    }
}
