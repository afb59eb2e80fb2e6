/*
 * Shows a single-button message dialog bound through PrimaryBinder, with the title and message
 * taken from constructor values. Setup fills the text views and wires the button, and onCreateView
 * styles and locks the dialog before super builds the view.
 */
package app.dialog2

import viewbinding.bindViewBinding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coroutines2.BaseDialogFragment3
import app.ui.components.DismissHandler
import app.util.CommonUtils
import app.util2.AppUtils
import com.galvara.foundation.R

/**
 * Single-button message dialog. The button calls listener, then dismisses the dialog.
 */
class PrimaryDialogFragment(
    private val title: String = "", private val message: String = "", private val listener: DismissHandler? = null
) : BaseDialogFragment3(layoutId = R.layout.dialog_primary) {
    companion object
    private val binding by bindViewBinding(PrimaryBinder)

    override fun onSetupViews() {
        binding.tvTitleText.text = title
        binding.tvMessage.text = message
        binding.btnConfirm.setOnClickListener {
            // The listener runs before dismiss, so it is called while the fragment is still
            // showing. With a null listener, the button only dismisses.
            listener?.onDismiss()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullScreenDialogTransparentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passes color value 0 for the window background. If no dialog exists yet, this step is
        // skipped.
        dialog?.window?.let { window ->
            CommonUtils.setBackgroundColor(window, 0)
        }
        // Neither back nor outside taps cancel it, so the button is the way to close it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
