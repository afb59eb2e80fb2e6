/*
 * A full-screen two-button confirmation dialog. onSetupViews writes the title, message and labels,
 * then wires each button to call its side of an optional ActionPair and dismiss. The companion
 * builds the common case from two lambdas. The window background is cleared in onCreateView.
 * Cancel settings are left at the Dialog defaults.
 */
package app.dialog2

import com.weldalia.elrotra.R
import app.util.CommonUtils

import viewbinding.bindViewBinding

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coroutines2.BaseDialogFragment3

/**
 * Any argument may be null, and a null label shows as an empty button.
 */
class ConfirmationDialogFragment2(
    private val title: String? = null,
    private val message: String? = null,
    private val primaryLabel: String? = null,
    private val secondaryLabel: String? = null,
    private val  tintColor: Int? = null,
    private val listener: ActionPair? = null
) :
    BaseDialogFragment3(R.layout.dialog_confirmation) {

    private val binding by bindViewBinding(ConfirmationBindingFactory.instance)

    override fun onSetupViews() {

        binding.titleTv.text = title
        binding.subtitleTv.text = message
        binding.primaryButton.setText(primaryLabel ?: "")
        binding.secondaryButton.text = secondaryLabel ?: ""

        // The tint applies to the secondary button only; with no tint, it keeps its default look.
        tintColor?.let {
            binding.secondaryButton.setTint(it)
        }

        // Each button calls its listener method before dismissing, so the callback runs while the
        // fragment is still attached. The dialog closes even when no listener is set.
        binding.primaryButton.setOnClickListener {
            listener?.onPrimary()
            dismiss()
        }

        binding.secondaryButton.setOnClickListener {
            listener?.onSecondary()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogStyle_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.let { CommonUtils.setBackgroundColor(it, Color.TRANSPARENT) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The factory passes null for tintColor, so dialogs built here never tint the secondary
     * button.
     */
    companion object {
        /**
         * A two-button dialog: the positive button runs [confirmAction], the negative one
         * [dismissAction]; either closes the dialog.
         */
        fun newOptionDialog(
            title: String,
            message: String,
            positive: String,
            negative: String,
            confirmAction: () -> Unit,
            dismissAction: () -> Unit,
        ): ConfirmationDialogFragment2 =
            ConfirmationDialogFragment2(title, message, positive, negative, null, ActionPair(confirmAction, dismissAction))
    }


}
