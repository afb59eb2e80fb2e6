/*
 * Shows a message in a transparent, undimmed dialog at the bottom of the screen, then after two
 * seconds dismisses itself and runs onTimeout. The timer is scheduled in populateViews against the
 * view lifecycle owner. The window is adjusted in onCreateView, where DialogFragment has already
 * created the dialog.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.base.BaseDialogFragment
import app.extensions.schedule
import com.galvara.doctosan.R
import util.setWindowBackgroundColor

internal class SuccessToastDialog(
    private val message: String,
    private val onTimeout: () -> Unit
) : BaseDialogFragment(R.layout.dialog_success_toast) {

    private val binding by viewbinding.bindViewBinding(this, SuccessToastBindingFactory.BINDER)

    override fun populateViews() {
        binding.message.text = message
        // Auto-dismiss after timeout
        schedule(viewLifecycleOwner, TOAST_DISPLAY_DURATION_MS) {
            dismiss()
            onTimeout()
        }
    }

    /**
     * The dialog is built with a fixed theme resource, and the window settings in onCreateView
     * apply to this instance.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), 2132083521)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set transparent background
        dialog?.window?.let {
            setWindowBackgroundColor(
                it,
                Color.TRANSPARENT
            )
        }
        // Position dialog at the bottom of the screen
        dialog?.window?.let { window ->
            window.setGravity(android.view.Gravity.BOTTOM)
        }
        // Don't dim the content behind the toast
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        private const val TOAST_DISPLAY_DURATION_MS = 2000L
    }
}
