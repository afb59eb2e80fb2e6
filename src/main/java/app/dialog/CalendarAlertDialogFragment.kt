/*
 * Shows a cancelable message dialog with a single dismiss button, which first notifies the
 * optional ClickListener and then closes the dialog. Views are bound lazily through
 * CalendarAlertBindingFactory. onCreateView adjusts the Dialog from onCreateDialog before the base
 * class inflates dialog_calendar_alert.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import com.galvara.foundation.R
import util.setWindowBackgroundColor

class CalendarAlertDialogFragment(
    private val text: String?,
    private val listener: ClickListener?,
) : BaseDialogFragment(R.layout.dialog_calendar_alert) {
    /**
     * This is fixed at true, so a back press or a tap outside also closes the dialog, and neither
     * of those calls the listener.
     */
    private val cancelable = true
    private val binding by viewbinding.bindViewBinding(this, CalendarAlertBindingFactory)

    override fun bindViews() {
        binding.tvMessage.text = text
        binding.btnDismiss.setOnClickListener {
            listener?.onClicked()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), 2132083521)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.let { setWindowBackgroundColor(it, Color.TRANSPARENT) }
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(cancelable)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
