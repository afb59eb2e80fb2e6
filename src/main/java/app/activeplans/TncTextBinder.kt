/*
 * Binds a String to the text views of ActivePlansTNCActivity: action 0 sets the title as is, and
 * other actions set the content as spanned text, which throws on null.
 */
package app.activeplans

import app.text.toSpanned
import com.galvara.fit.ui.ActivePlansTNCActivity

class TncTextBinder(
    private val ctx: ActivePlansTNCActivity,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val playerId = value as String?
        when (action) {
            0 -> ctx.binding.value.titleText.text = playerId
            else -> ctx.binding.value.contentText.text = playerId!!.toSpanned()
        }
    }
}
