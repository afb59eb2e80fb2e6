package program

import android.content.Context
import android.content.Intent
import com.galvara.fit.ui.program.ProgramDetailActivity
import com.galvara.fit.ui.program.ProgramTNCActivity

/**
 * The detail screen's ways on: the program's terms (ProgramTNCActivity), and its purchase, the
 * payment checkout of the order reference in [ProgramStateUI] (ProgramDetailHandler builds it).
 */
class ProgramDetailProvider {
    fun createProgramTncIntent(context: Context): Intent = Intent(context, ProgramTNCActivity::class.java)

    /**
     * Opens the checkout for state.refCode from [activity], whose launcher reloads the detail once
     * the payment returns RESULT_OK. The terms at [tncUrl] were offered on the detail screen.
     */
    @Suppress("UNUSED_PARAMETER")
    fun selectProgram(state: ProgramStateUI, tncUrl: String, activity: ProgramDetailActivity) {
        ProgramDetailHandler(activity, 1).invoke(state.refCode)
    }
}
