package app.auth2

import androidx.lifecycle.LifecycleOwner
import app.ViewExtensions
import app.coroutines2.BaseDialogFragment
import app.payment.checkout.ActionDispatcher2
import com.galvara.core.model.UiOtp
import com.galvara.core.model.auth.PhoneOtpVerifiedSuccess
import com.galvara.core.view.SixDigitsOTPView
import com.galvara.iam.ui.RegisterOTPVerificationFragment

/**
 * kind selects the observed stream and the type p1 is cast to, so a mismatched kind throws
 * ClassCastException.
 */
class RegisterOtpObserver(private val fragment: RegisterOTPVerificationFragment, private val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = p1 as SixDigitsOTPView.OtpState
                fragment.binding.otpView.setState(state)
            }
            1 -> {
                val state = p1 as SixDigitsOTPView.ResendState
                fragment.binding.otpView.setResendState(state)
                // The resend state is always applied to the view first. Only
                // MAX_OTP_ATTEMPT_REACHED also opens an error dialog.
                when (state) {
                    SixDigitsOTPView.ResendState.MAX_OTP_ATTEMPT_REACHED -> BaseDialogFragment.showErrorDialogRes(
                        fragment,
                        2132018433,
                        2132018434,
                        null,
                        2132017180,
                        androidx.room.g(27),
                        "MaxOTPAttemptReachedErrorDialog"
                    )
                    else -> {}
                }
            }
            2 -> {
                val countdown = p1 as Long
                // The countdown arrives as Long but the view takes Int. toInt keeps only the low
                // 32 bits of larger values.
                fragment.binding.otpView.setCountdown(countdown.toInt())
            }
            3 -> {
                val otp = p1 as UiOtp
                fragment.binding.otpView.bindData(otp)
            }
            4 -> {
                val otpSuccess = p1 as PhoneOtpVerifiedSuccess
                // Hides the keyboard and clears the error before the delayed step.
                fragment.hideKeyboard()
                fragment.getViewModel().errorMessage.postValue("")
                // viewLifecycleOwner throws IllegalStateException when the fragment has no view.
                val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                // ActionDispatcher2 runs 1000 ms later, scoped to the view lifecycle, and receives
                // the success payload.
                ViewExtensions.launchInFragmentDelayed(fragment, viewLifecycleOwner, 1000L, ActionDispatcher2(27, fragment, otpSuccess))
            }
            5 -> {
                val errorMessage = p1 as String
                BaseDialogFragment.showErrorDialog(fragment, null, null, errorMessage, null, null, null, null)
            }
            6 -> {
                val e = p1 as String
                BaseDialogFragment.showErrorDialog(fragment, null, null, e, null, null, null, null)
            }
            else -> {
                // The string is not shown. A fixed message appears instead, with
                // RegisterOtpCallback kind 0 as the dialog action.
                val e = p1 as String
                BaseDialogFragment.showErrorDialog(
                    fragment,
                    null,
                    null,
                    fragment.getString(2132018106),
                    null,
                    null,
                    RegisterOtpCallback(fragment, 0),
                    null
                )
            }
        }
        return Unit
    }
}
