/*
 * Shows a title and a message with one primary button, which calls the optional CallbackAdapter's
 * onDismiss and then closes the dialog. The dialog is made non-cancelable, so that button is the
 * only way the user can close it.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import callback.CallbackAdapter
import com.galvara.foundation.R
import util.setWindowBackgroundColor

class PrimaryDialogFragment(
    private val title: String?,
    private val message: String?,
    private val listener: CallbackAdapter?,
) : BaseDialogFragment(R.layout.dialog_primary) {
    private val binding by viewbinding.bindViewBinding(this, PrimaryBindingFactory)

    override fun bindViews() {
        binding.textTitle.text = title
        binding.textMessage.text = message
        binding.buttonPrimary.setOnClickListener {
            listener?.onDismiss()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), 2132083521)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.let { setWindowBackgroundColor(it, Color.TRANSPARENT) }
        // Blocking the back press and taps outside means the user cannot close the dialog without
        // first triggering listener.onDismiss.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
