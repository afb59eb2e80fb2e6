/*
 * Routes observed values into the forgot-PIN OTP fragment's view and dialogs. The kind fixed at
 * construction chooses the cast and the handler, so each instance must observe a source of the
 * matching type or the cast throws ClassCastException. Kinds 0 to 3 update the OTP view, kind 4
 * shows an info dialog, and every other kind shows an error dialog.
 */
package app.auth.flow

import app.base.FragmentDialogs
import callbacks.ClickHandler
import com.galvara.core.model.UiOtp
import com.galvara.core.model.auth.ResetPINData
import com.galvara.core.view.SixDigitsOTPView
import com.galvara.iam.ui.ForgotPINPhoneOTPVerificationFragment
import text.HtmlResources

class OtpStateObserver(
    val fragment: ForgotPINPhoneOTPVerificationFragment, val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as SixDigitsOTPView.OtpState).let(fragment.binding.otpView::setState)
            // The resend state is always applied to the view first. Only MAX_OTP_ATTEMPT_REACHED
            // also opens an error dialog, tagged MaxOTPAttemptReachedErrorDialog.
            1 -> (value as SixDigitsOTPView.ResendState).let { state ->
                fragment.binding.otpView.setResendState(state)
                when (state) {
                    SixDigitsOTPView.ResendState.MAX_OTP_ATTEMPT_REACHED -> FragmentDialogs.displayErrorDialogWithDefaults(
                        fragment,
                        2132018417,
                        2132018418,
                        null,
                        2132017179,
                        ClickHandler(17),
                        "MaxOTPAttemptReachedErrorDialog",
                        144
                    )
                    else -> {}
                }
            }
            // toInt keeps only the low 32 bits of the Long, so values outside the Int range wrap
            // around.
            2 -> (value as Long).toInt().let(fragment.binding.otpView::setAttemptsLeft)
            3 -> (value as UiOtp).let(fragment.binding.otpView::bindData)
            // Email and phone resets differ only in the message resource, the masked contact
            // inserted and the ToastCompanion kind (0 or 1). Both insert expiredInMinute into the
            // formatted HTML.
            4 -> (value as ResetPINData).let { data ->
                when (data) {
                    is ResetPINData.ResetPINViaEmail -> FragmentDialogs.displayInfoDialogWithDefaults(
                        fragment,
                        null,
                        HtmlResources.getFormattedHtml(fragment.resources, 2132018733,
                            data.maskedEmail,
                            data.expiredInMinute),
                        fragment.getString(2132017179),
                        ToastCompanion(fragment, 0),
                        75
                    )
                    is ResetPINData.ResetPINViaPhoneNumber -> FragmentDialogs.displayInfoDialogWithDefaults(
                        fragment,
                        null,
                        HtmlResources.getFormattedHtml(fragment.resources, 2132018734,
                            data.maskedPhoneNumber,
                            data.expiredInMinute),
                        fragment.getString(2132017179),
                        ToastCompanion(fragment, 1),
                        75
                    )
                }
            }
            // Kinds 5, 6 and all others act the same: the value must be a String and becomes the
            // error dialog's message.
            5 -> FragmentDialogs.displayErrorDialog(fragment, null, null, value as String, null, null, null, null, 507)
            6 -> FragmentDialogs.displayErrorDialog(fragment, null, null, value as String, null, null, null, null, 507)
            else -> FragmentDialogs.displayErrorDialog(fragment, null, null, value as String, null, null, null, null, 507)
        }
    }
}
