/*
 * Full-screen dialog fragment base. onCreateDialog builds an untitled Dialog with a white window
 * around an empty match-parent RelativeLayout. onViewCreated then runs initViews before loadData
 * and asks for the soft keyboard to stay hidden.
 */
package app.main

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import app.util.CommonUtils

abstract class BaseDialogFragment : DialogFragment() {

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        loadData()
        // Applied after both hooks have run; when there is no dialog or window, the call is
        // skipped.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val containerView = RelativeLayout(activity)
        containerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(containerView)
        dialog.window?.let { CommonUtils.setBackgroundColor(it, Color.WHITE) }
        // Set after setContentView so the window fills the screen in both directions instead of
        // wrapping the container.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    abstract fun initViews()

    abstract fun loadData()
}
