/*
 * Shows an optional icon, title and message above a single action button, in a dialog whose window
 * background color is set to 0 through CommonUtils. Every input is optional: null text becomes an
 * empty string, and the icon, title and message are hidden when they are absent or empty. The
 * action button runs the dismiss handler first and then dismisses the dialog.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.coroutines2.BaseDialogFragment3
import com.galvara.foundation.R
import app.CopyTextOnLongClickListener
import viewbinding.bindViewBinding
import app.util.CommonUtils
import app.ui.components.DismissHandler

/**
 * A dialog for showing a general information with action.
 *
 * The users will see the information and if they click the action button they will dismiss the dialog and perform some action.
 */
internal class InfoDialog(
    private val title: CharSequence? = null,
    private val titleIconRes: Int? = null,
    private val message: CharSequence? = null,
    private val actionTint: Int? = null,
    private val actionLabel: CharSequence? = null,
    private val dismissHandler: DismissHandler? = null,
    private val copyOnLongPress: Boolean = false,
    private val contentDescription: String? = null,
    private val actionDescription: String? = null,
) : BaseDialogFragment3(R.layout.dialog_info) {

    private val binding by bindViewBinding(InfoBindingFactory.binder)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.Theme_Galvara_Dialog)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.let { CommonUtils.setBackgroundColor(it, 0) }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSetupViews() {
        binding.title.text = title ?: ""
        binding.title.contentDescription = contentDescription

        // The icon drawable is loaded only when the fragment has a context and an icon resource
        // was given.
        context?.also { context ->
            titleIconRes?.also { binding.icon.setImageDrawable(ContextCompat.getDrawable(context, it)) }
        }

        binding.message.text = message ?: ""
        binding.actionButton.setText(actionLabel ?: "")
        binding.actionButton.contentDescription = actionDescription

        // Without an actionTint, the button keeps its existing tint.
        actionTint?.also { binding.actionButton.setTint(it) }

        binding.actionButton.setOnClickListener {
            dismissHandler?.onDismiss()
            dismiss()
        }

        // Example: title = "" sets empty text and hides the title, the same as null; message =
        // "Hi" is shown.
        binding.icon.visibility = if (titleIconRes == null) View.GONE else View.VISIBLE
        binding.title.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.message.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The listener takes the message text as it is at this point, so it copies either the
        // message or an empty string.
        if (copyOnLongPress) {
            binding.message.setOnLongClickListener(
                CopyTextOnLongClickListener(
                    binding.message,
                    binding.message.text.toString()
                )
            )
        }
    }
}
