/*
 * A full-screen, transparent dialog telling the user that a verification email went to email, with
 * two resend controls and a cancel button. The resend link and the resend button both call
 * onResend(email), and cancel calls onCancel. None of these handlers dismiss the dialog, so the
 * caller decides when it closes.
 */
package app.dialog2

import viewbinding.bindViewBinding

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coroutines2.BaseDialogFragment3
import app.util.CommonUtils
import com.galvara.foundation.R

/**
 * onCancel comes first and email last, so positional callers must follow this order or use named
 * arguments.
 */
class VerificationEmailDialog(
    private val onCancel: () -> Unit = {},
    private val onResend: (String) -> Unit = {},
    private val email: String = "",
) : BaseDialogFragment3(R.layout.dialog_waiting_verification_email){

    companion object

    private val binding by bindViewBinding(VerificationEmailBinder)
    
    override fun onSetupViews() {
        // Set message with email
        binding.tvMessage.text = "${getString(2132018964)} ${email}"
        
        // Set up resend link
        binding.tvResendLink.setOnClickListener {
            // Each tap on the link or the button calls onResend again with the same address.
            onResend(email)
        }
        
        // Set up buttons
        binding.btnResend.setOnClickListener {
            onResend(email)
        }
        
        binding.btnCancel.setOnClickListener {
            // Cancel only notifies the caller and does not dismiss the dialog itself.
            onCancel()
        }
    }
    
    // The full-screen style dialog is created here, before onCreateView makes its window
    // background transparent.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogStyle_Fullscreen)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Make background transparent
        dialog?.window?.let { window ->
            CommonUtils.setBackgroundColor(window, Color.TRANSPARENT)
        }
        
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
