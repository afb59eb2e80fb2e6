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
 * One observer class serves several streams. arity picks which stream value comes from, and so its
 * expected type. A wrong pairing throws ClassCastException.
 */
class OtpFragmentObserver(
    private val f: ForgotPINPhoneOTPVerificationFragment,
    private val arity: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (arity) {
            0 -> { // Otp State
                val state = value as SixDigitsOTPView.OtpState
                f.binding.otpView.setState(state)
            }

            1 -> {
                val resendState = value as SixDigitsOTPView.ResendState
                f.binding.otpView.setResendState(resendState)
                when (resendState) {
                    // Only reaching the attempt limit opens a dialog. Other resend states just
                    // update the view.
                    SixDigitsOTPView.ResendState.MAX_OTP_ATTEMPT_REACHED -> {
                        f.showErrorDialog(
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
                // The value arrives as a Long and is narrowed to Int. A value beyond Int range
                // would wrap.
                val intInput = value as Long
                f.binding.otpView.setCountdown(intInput.toInt())
            }

            3 -> {
                val data = value as UiOtp
                f.binding.otpView.bindData(data)
            }

            4 -> {
                val resetSuccess = value as ResetPINData
                // Only the email and phone variants are handled. Any other subtype throws.
                when (resetSuccess) {
                    is ResetPINData.ResetPINViaEmail -> {
                        val title = CryptoNetUtils.getFormattedHtml(
                            f.resources,
                            R.string.email_successful_instruction,
                            resetSuccess.maskedEmail,
                            resetSuccess.expiredInMinute
                        )
                        // ForgotPinOtpCallback gets 0 here and 1 in the phone branch, so it can
                        // tell which channel the reset went through.
                        f.showRequiredConsentDialog(
                            title = "", message = title,
                            buttonText = f.getString(R.string.common_ok_en),
                            onButtonClick = { ForgotPinOtpCallback(f, 0).invoke() }
                        )
                    }

                    is ResetPINData.ResetPINViaPhoneNumber -> {
                        val title = CryptoNetUtils.getFormattedHtml(
                            f.resources,
                            R.string.phone_successful_instruction,
                            resetSuccess.maskedPhoneNumber,
                            resetSuccess.expiredInMinute
                        )
                        f.showRequiredConsentDialog(
                            title = "", message = title,
                            buttonText = f.getString(R.string.common_ok_en),
                            onButtonClick = { ForgotPinOtpCallback(f, 1).invoke() }
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

            }

            // Arities 5, 6 and anything higher all show value as the error text, so each of these
            // streams must deliver a String.
            5 -> {
                f.showErrorDialog(
                    description = value as String
                )
            }

            6 -> {
                f.showErrorDialog(
                    description = value as String
                )
            }

            else -> {
                f.showErrorDialog(
                    description = value as String
                )
            }
        }
    }
}
