/*
 * Applies values from the forgot-PIN OTP screen's streams to that fragment: OTP state, resend
 * state, countdown and OTP data go to the otpView, a reset result opens a confirmation dialog, and
 * error streams open an error dialog. Each instance is created with one kind and serves one
 * stream, casting the value to the type that kind expects. Kinds 0 to 3 write through
 * fragment.binding, so they need the binding to be available when invoked.
 */
package app.auth2

import app.coroutines2.BaseDialogFragment
import app.net.CryptoNetUtils
import consent.showRequiredConsentDialog
import com.galvara.core.model.UiOtp
import com.galvara.core.model.auth.ResetPINData
import com.galvara.core.view.SixDigitsOTPView
import com.galvara.iam.R
import com.galvara.iam.ui.ForgotPINPhoneOTPVerificationFragment

/**
 * One observer class serves several streams. kind picks which stream value comes from, and so its
 * expected type. A wrong pairing throws ClassCastException.
 */
class OtpFragmentObserver(
    private val fragment: ForgotPINPhoneOTPVerificationFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { // Otp State
                // Kind 0 passes the state straight to otpView with no further handling.
                val state = value as SixDigitsOTPView.OtpState
                fragment.binding.otpView.setState(state)
            }

            1 -> {
                val resendState = value as SixDigitsOTPView.ResendState
                fragment.binding.otpView.setResendState(resendState)
                // The resend state always reaches the view first, and only MAX_OTP_ATTEMPT_REACHED
                // also opens a dialog, whose retry callback does nothing.
                when (resendState) {
                    SixDigitsOTPView.ResendState.MAX_OTP_ATTEMPT_REACHED -> {
                        fragment.showErrorDialog(
                            title = R.string.max_otp_attempt_exceeds_title,
                            description = R.string.max_otp_attempt_exceeds_desc,
                            buttonText = R.string.common_ok_en,
                            retryCallback = {},
                            tag = "MaxOTPAttemptReachedErrorDialog",
                        )
                    }

                    else -> {}
                }
            }

            2 -> { // Otp Timer
                val countdown = value as Long
                // The Long is narrowed with toInt, so a countdown such as 45 passes unchanged,
                // while a value outside Int range would wrap.
                fragment.binding.otpView.setCountdown(countdown.toInt())
            }

            3 -> {
                val data = value as UiOtp
                fragment.binding.otpView.bindData(data)
            }

            4 -> {
                val resetSuccess = value as ResetPINData
                // The email and phone results differ only in the string resource, the masked
                // target and the callback kind. Any other ResetPINData subtype throws
                // NoWhenBranchMatchedException.
                when (resetSuccess) {
                    is ResetPINData.ResetPINViaEmail -> {
                        // The message comes from this resource filled with the masked email and
                        // the expiry in minutes.
                        val title = CryptoNetUtils.getFormattedHtml(
                            fragment.resources,
                            R.string.email_successful_instruction,
                            resetSuccess.maskedEmail,
                            resetSuccess.expiredInMinute
                        )
                        // Confirming runs ForgotPinOtpCallback with kind 0, and the phone branch
                        // below uses kind 1.
                        fragment.showRequiredConsentDialog(
                            title = "", message = title,
                            buttonText = fragment.getString(R.string.common_ok_en),
                            onButtonClick = { ForgotPinOtpCallback(fragment, 0).invoke() }
                        )
                    }

                    is ResetPINData.ResetPINViaPhoneNumber -> {
                        val title = CryptoNetUtils.getFormattedHtml(
                            fragment.resources,
                            R.string.phone_successful_instruction,
                            resetSuccess.maskedPhoneNumber,
                            resetSuccess.expiredInMinute
                        )
                        // Kind 1 is the phone counterpart of the email branch's kind 0.
                        fragment.showRequiredConsentDialog(
                            title = "", message = title,
                            buttonText = fragment.getString(R.string.common_ok_en),
                            onButtonClick = { ForgotPinOtpCallback(fragment, 1).invoke() }
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

            }

            // Kinds 5, 6 and anything higher all show value as the error text, so each of these
            // streams must deliver a String.
            5 -> {
                fragment.showErrorDialog(
                    description = value as String
                )
            }

            6 -> {
                fragment.showErrorDialog(
                    description = value as String
                )
            }

            else -> {
                fragment.showErrorDialog(
                    description = value as String
                )
            }
        }
    }
}
