/*
 * Shows a two-button confirmation dialog. Its title, message and button labels come from
 * constructor values, and button taps are forwarded to an optional DialogButtonListener. The
 * layout is bound through ConfirmationBinder, and the dialog is created with the
 * FullScreenDialogTransparentStyle theme.
 */
package app.dialog2

import viewbinding.bindViewBinding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coroutines2.BaseDialogFragment3
import app.listener.DialogButtonListener
import app.util.CommonUtils
import app.util2.AppUtils
import com.galvara.foundation.R

class ConfirmationDialogFragment(
    private val titleText: String = "", private val messageText: String = "", private val confirmText: String = "", private val cancelText: String = "",
    private val listener: DialogButtonListener? = null
) : BaseDialogFragment3(
    layoutId = R.layout.dialog_new_confirmation
) {
    companion object
    private val binding by bindViewBinding(ConfirmationBinder)

    override fun onSetupViews() {
        binding.tvTitle.text = titleText
        binding.tvDescription.text = messageText
        binding.btnPositive.text = confirmText
        binding.btnNegative.text = cancelText
        // With a null listener, taps do nothing. Neither handler calls dismiss, so closing the
        // dialog after a tap is left to the listener.
        binding.btnPositive.setOnClickListener { listener?.onConfirmButtonClicked() }
        binding.btnNegative.setOnClickListener { listener?.onCancelButtonClicked() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullScreenDialogTransparentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before super creates the view and passes color value 0 for the window. If no dialog
        // exists yet, this step is skipped.
        dialog?.window?.let { window ->
            CommonUtils.setBackgroundColor(window, 0)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
