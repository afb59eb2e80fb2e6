/*
 * Shows a confirmation dialog whose title, message and two button labels come from constructor
 * arguments, and writes them into the views each time updateViews runs. Both buttons get a
 * DialogDismissAction built with this fragment, told apart only by the numbers 0 and 1. The dialog
 * uses a fixed theme, and its window background is set before the base class builds the view.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import participant.ParticipantController
import util.setWindowBackgroundColor

class ConfirmationDialogFragment(private val title: String, private val message: String, private val negativeText: String, private val positiveText: String, private val participantController: ParticipantController) : BaseDialogFragment(2131558555) {
    private val binding by viewbinding.bindViewBinding(this, ConfirmationBinder)

    override fun updateViews() {
        binding.titleText.text = title
        binding.messageText.text = message
        binding.negativeButton.text = negativeText
        binding.positiveButton.text = positiveText
        binding.negativeButton.setOnClickListener(DialogDismissAction(this, 0))
        binding.positiveButton.setOnClickListener(DialogDismissAction(this, 1))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), 2132083521)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // In a DialogFragment, onCreateDialog runs before onCreateView, so the window normally
        // exists here; the ?. calls skip this step when no dialog is shown.
        dialog?.window?.let { setWindowBackgroundColor(it, 0) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
    }
}
