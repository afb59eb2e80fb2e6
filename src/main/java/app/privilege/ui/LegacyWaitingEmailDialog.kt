/*
 * Full-screen dialog that tells the user a verification email is pending. It shows the email
 * address, lets the user request a resend through a callback, and closes on the dismiss button.
 * Its views come from a binding built by LegacyWaitingEmailBinder.
 */
package app.privilege.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coroutines2.BaseDialogFragment3
import extensions.setBackgroundColor
import util.ViewUtils
import viewbinding.bindViewBinding
import com.galvara.privilege.R

/**
 * Both constructor values have defaults, so without them the resend callback does nothing and the
 * subtitle ends with an empty email.
 */
internal class LegacyWaitingEmailDialog(
    private val onResendClick: (String) -> Unit = {},
    private val email: String = ""
) : BaseDialogFragment3(R.layout.dialog_legacy_waiting_verification_email) {

    // The binding is built by LegacyWaitingEmailBinder, so a layout missing any required view
    // makes the binder throw a NullPointerException.
    private val binding by bindViewBinding(LegacyWaitingEmailBinder)
    /** Initializes and configures the dialog view. */
    override fun onSetupViews() {
        /** Updates subtitle with the given [email]. */
        binding.tvSubtitle.text = getString(R.string.privilege_waiting_verification_email_subtitle)
            .plus(" ").plus(email)

        // The resend tap passes the same email shown in the subtitle to onResendClick.
        ViewUtils.setOnSingleClickListener({ onResendClick(email) }, binding.btnResend)
        binding.btnDismissLegacyWaitingVerification.setOnClickListener { dismiss() }

    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is created with the FullScreenDialogFragment style rather than the default
        // dialog theme.
        return Dialog(requireContext(), R.style.FullScreenDialogFragment)
    }

    /**
     * Controls dialog view creation.
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // dialog can be null here, and then the window background step is skipped and only the
        // superclass creates the view.
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundColor(0)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
