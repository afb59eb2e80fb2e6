/*
 * A full-screen alert that shows one message and a "got it" button. The button notifies the
 * optional listener and then closes the dialog. Its binding comes from
 * CalendarAlertBindingFactory.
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

class CalendarAlertDialogFragment(
    private val message: String? = null,
    private val listener: OnDialogActionListener? = null,
) :
    BaseDialogFragment3(R.layout.dialog_calendar_alert) {

    /** Told when the user closes the alert with its button. */
    interface OnDialogActionListener {
        fun onDialogDismissed()
    }

    /**
     * This is fixed at true, so back presses and outside touches also close the alert, but without
     * notifying the listener.
     */
    private val cancelable: Boolean = true
    private val binding by bindViewBinding(CalendarAlertBindingFactory.instance)

    override fun onSetupViews() {

        binding.tvMessage.text = message

        // The listener runs before dismissAllowingStateLoss. That dismiss call still works after
        // the host has saved its state, where plain dismiss would throw.
        binding.btnGotIt.setOnClickListener {
            listener?.onDialogDismissed()
            dismissAllowingStateLoss()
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
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(cancelable)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


}
