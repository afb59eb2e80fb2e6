/*
 * Writes a string into ProgramTNCActivity's title (kind 0), subtitle (kind 1) or content view;
 * only the content passes through TextFormatter, and a null content value throws.
 */
package program

import app.text.TextFormatter
import com.galvara.fit.ui.program.ProgramTNCActivity

class ProgramTncTextHandler(
    private val activity: ProgramTNCActivity,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?) {
        val content = value as String?
        when (kind) {
            0 -> activity.binding.titleText.text = content
            1 -> activity.binding.subtitleText.text = content
            else -> activity.binding.contentText.text = TextFormatter.format(content!!)
        }
    }
}
