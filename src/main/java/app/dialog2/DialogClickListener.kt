/*
 * One listener class serves several debug-menu buttons. The action code fixed at construction
 * decides what DebugToolsDialog does on click. Action 0 shows an info dialog with the Firebase
 * installation ID and then dismisses. Actions 1, 2 and any unlisted code dismiss first and then
 * call the handler. Action 3 calls onResetSettings without dismissing.
 */
package app.dialog2

import android.view.View
import app.logging.Logger
import com.galvara.core.configuration.ConfigurationManager

class DialogClickListener(
    private val dialog: DebugToolsDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(p1: View?) {
        when (action) {
            0 -> { // Show the Firebase installation id
                // The ConfigurationManager comes from the owning dialog's lazyDelegate rather than
                // being injected here.
                val configurationManager: ConfigurationManager = dialog.lazyDelegate.value
                val fid = configurationManager.firebaseInstallationId
                val displayMessage = "fid: ".plus(fid)
                val buttonText = dialog.getString(2132017428)
                val tag = ""
                Logger.log("displaying displayInfoDialog tag: $tag")
                InfoDialog.newInstance("Debug Info", null, displayMessage, null, buttonText, { }, true)
                    .show(dialog.parentFragmentManager.beginTransaction(), tag)
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
                dialog.onClearCache()
            }
            2 -> {
                dialog.dismiss()
                dialog.onToggleLogs()
            }
            // Unlike the other actions, reset leaves the debug menu open.
            3 -> {
                dialog.onResetSettings()
            }
            else -> {
                dialog.dismiss()
                dialog.onLeaveDebugMode()
            }
        }
    }
}
