/*
 * Serves as a (programName, tncUrl) callback for ActivePlansActivity, with action choosing one of
 * two reactions.
 */
package app.activeplans

import android.content.Intent
import app.dialog2.SuccessToastDialog
import com.galvara.fit.ui.ActivePlansActivity
import com.galvara.fit.ui.ActivePlansTNCActivity

class ActivePlansActions(
    private val ctx: ActivePlansActivity,
    private val action: Int,
) : (String, String) -> Unit {
    override fun invoke(programName: String, tncUrl: String) {
        when (action) {
            // Action 0 ignores programName and shows a success toast dialog whose callback opens
            // tncUrl as a deep link.
            0 -> ctx.apply {
                SuccessToastDialog(
                    getString(2132017948),
                    { openDeepLink(tncUrl) },
                ).show(supportFragmentManager.beginTransaction(), "COPY_TO_CLIPBOARD_SUCCESS")
            }
            else -> {
                // Any other action opens ActivePlansTNCActivity and passes both arguments under
                // the tnc-* extra keys.
                Intent(ctx, ActivePlansTNCActivity::class.java).apply {
                    putExtra("tnc-program-name-extra", programName)
                    putExtra("tnc-url-extra", tncUrl)
                }.run(ctx::startActivity)
            }
        }
    }
}
