/*
 * Binds the layout with DialogSuccessToastBinding::bind and fills in the message in onSetupViews,
 * then schedules the timed close. The delayed job is launched against viewLifecycleOwner.
 * onCreateView adjusts the window before the base class builds the view: transparent background,
 * bottom gravity, and no dimming.
 */
package app.dialog2

import viewbinding.bindViewBinding

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.galvara.foundation.databinding.DialogSuccessToastBinding
import app.coroutines2.BaseDialogFragment3
import app.launchInFragmentDelayed
import app.util.CommonUtils
import com.galvara.foundation.R

/**
 * Bottom-anchored, toast-style dialog that shows message, then closes and calls onDismiss two
 * seconds after its views are set up.
 */
class SuccessToastDialog(
    private val message: String = "",
    private val onDismiss: () -> Unit = {}
) : BaseDialogFragment3(R.layout.dialog_success_toast) {

    companion object

    private val binding by bindViewBinding(DialogSuccessToastBinding::bind)
    
    override fun onSetupViews() {
        // Set message
        binding.tvSuccessMessage.text = message
        
        // Close and invoke the callback after 2000 ms
        launchInFragmentDelayed(viewLifecycleOwner, 2000L) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss can throw if the
            // host's state has already been saved when the timer fires. onDismiss runs only after
            // the dismiss request.
            dismissAllowingStateLoss()
            onDismiss()
        }
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogStyle_Fullscreen)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Make background transparent
        dialog?.window?.let { window ->
            CommonUtils.setBackgroundColor(window, Color.TRANSPARENT)
        }
        // Bottom gravity places the content at the bottom of the screen like a toast.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Clearing the dim flag keeps the screen underneath at full brightness.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
