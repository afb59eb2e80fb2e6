/*
 * Full-screen dialog fragment base. It supplies a titleless, white, match-parent dialog and, once
 * the view exists, runs the subclass hooks bindViews and then setupListeners before keeping the
 * keyboard hidden. Both overrides are final, so subclasses customise only through the two hooks.
 */
package app.dispatch

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import util.setWindowBackgroundColor

abstract class BaseDialogFragment : DialogFragment() {

    abstract fun bindViews()
    abstract fun setupListeners()

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = RelativeLayout(activity).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return Dialog(requireContext()).apply {
            // Must come before setContentView, because requestWindowFeature throws once content
            // has been set.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(layout)
            window?.apply {
                setWindowBackgroundColor(this, Color.WHITE)
            }
            // setLayout after setContentView stretches the window to the full screen instead of
            // the dialog's default wrapped size.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        setupListeners()

        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the dialog opens, even if a field
        // takes focus.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }
}
