/*
 * Turns a callback value into a CoreActivity view-model instruction. caseIndex 0 expects a ready
 * Instruction, while every other index first parses the value as a URL string. Malformed URLs are
 * logged with Timber at debug level and then ignored.
 */
package app.callbacks

import com.galvara.core.model.Instruction
import com.weldalia.elrotra.core.ui.CoreActivity
import java.net.MalformedURLException
import java.net.URL
import timber.log.Timber

class ActivityInstructionHandler(
    val activity: CoreActivity,
    val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // A value of the wrong type for the case throws ClassCastException instead of being
        // skipped.
        when (caseIndex) {
            0 -> activity.viewModel.handleInstruction(value as Instruction)
            1 -> {
                val url = value as String
                try {
                    activity.viewModel.handleInstruction(Instruction.fromUrl(URL(url)))
                } catch (e: MalformedURLException) {
                    Timber.d(e)
                }
            }
            else -> {
                val customActionName = value as String
                try {
                    activity.viewModel.handleInstruction(Instruction.fromUrl(URL(customActionName)))
                } catch (e: MalformedURLException) {
                    Timber.d(e)
                }
            }
        }
    }
}
