/*
 * Routes a click to one of ActionDialog's actions by the integer type fixed at construction. Types
 * 1, 2, 4 and any unmatched value dismiss the dialog and then call the matching callback. Type 3
 * calls onTertiaryClick and leaves the dialog open. Type 0 shows a debug InfoDialog with the
 * installation id, then dismisses.
 */
package app.dialog

import android.view.View

internal class ActionClickListener(
    private val dialog: ActionDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (type) {
            0 -> {
                with(dialog) {
                    val fid = config.firebaseInstallationId
                    val description = "fid: $fid"
                    val buttonText = getString(2132017406)
                    val tag = ""

                    logger.debug("displaying displayInfoDialog tag: $tag")
                    // Shown through the parent fragment manager, so it is not a child of the
                    // dialog dismissed below.
                    InfoDialog.newInstance("Debug Info", null, description, null, buttonText, {}, true)
                        .show(parentFragmentManager.beginTransaction(), tag)
                    dismiss()
                }
            }

            1 -> {
                dialog.dismiss()
                dialog.onPrimaryClick()
            }

            2 -> {
                dialog.dismiss()
                dialog.onSecondaryClick()
            }

            3 -> dialog.onTertiaryClick()

            4 -> {
                dialog.dismiss()
                dialog.onFourthClick()
            }

            else -> {
                dialog.dismiss()
                dialog.onCloseClick()
            }
        }
    }
}
