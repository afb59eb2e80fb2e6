package program

import android.content.Context
import android.content.Intent
import com.galvara.fit.ui.program.ProgramTNCActivity

/**
 * The plan list's way on: a tapped program opens its terms (ProgramTNCActivity); the caller adds
 * the extras.
 */
class PlanListProvider {
    fun createProgramTncIntent(context: Context): Intent = Intent(context, ProgramTNCActivity::class.java)
}
