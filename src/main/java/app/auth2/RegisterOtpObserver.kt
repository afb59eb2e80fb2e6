/*
 * Applies values from the OTP verification screen's streams to the six-digit OTP view, to
 * navigation and to error dialogs. State, resend state, countdown and OTP data go straight to the
 * view. A verified OTP hides the keyboard, clears the error text and navigates after a delay, and
 * strings from the error streams are shown in dialogs. The success subtype decides the
 * destination, and only the generic-error branch offers a retry, through RegisterOtpCallback kind
 * 0.
 */
package app.auth2

import com.weldalia.elrotra.R
import androidx.lifecycle.LifecycleOwner
import common.launchDelayed
import app.coroutines2.BaseDialogFragment
import androidx.navigation.fragment.findNavController
import app.MoshiProvider
import com.galvara.core.model.auth.RegisterNavParam
import com.galvara.core.model.UiOtp
import com.galvara.core.model.auth.PhoneOtpVerifiedSuccess
import com.galvara.core.view.SixDigitsOTPView
import com.galvara.iam.ui.RegisterOTPVerificationFragment

/**
 * kind selects the observed stream and the type value is cast to, so a mismatched kind throws
 * ClassCastException.
 */
class RegisterOtpObserver(private val fragment: RegisterOTPVerificationFragment, private val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val state = value as SixDigitsOTPView.OtpState
                fragment.binding.otpView.setState(state)
            }
            1 -> {
                val state = value as SixDigitsOTPView.ResendState
                fragment.binding.otpView.setResendState(state)
                // The resend state reaches the view before the check, so MAX_OTP_ATTEMPT_REACHED
                // both updates the view and opens the tagged dialog; every other state only
                // updates the view.
                when (state) {
                    SixDigitsOTPView.ResendState.MAX_OTP_ATTEMPT_REACHED -> fragment.showErrorDialog(
                        title = R.string.max_otp_attempt_exceeds_title,
                        description = R.string.max_otp_attempt_exceeds_desc,
                        buttonText = R.string.too_many_requests_button,
                        tag = "MaxOTPAttemptReachedErrorDialog"
                    )
                    else -> {}
                }
            }
            2 -> {
                val countdown = value as Long
                // toInt keeps the low 32 bits, so 60L becomes 60 while a value above Int.MAX_VALUE
                // would wrap.
                fragment.binding.otpView.setCountdown(countdown.toInt())
            }
            3 -> {
                val otp = value as UiOtp
                fragment.binding.otpView.bindData(otp)
            }
            4 -> {
                val otpSuccess = value as PhoneOtpVerifiedSuccess
                fragment.hideKeyboard()
                // postValue delivers the empty string later on the main thread, clearing any
                // earlier error text.
                fragment.viewModel.errorMessage.postValue("")
                val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                // 1000 ms later, scoped to the view lifecycle: a registered user signs in with the
                // PIN, a new one goes to the terms with the register parameters as Moshi JSON.
                launchDelayed(viewLifecycleOwner, 1000L) {
                    // Loading ends only inside the delayed block, so a loading indicator already
                    // shown stays up for the wait.
                    fragment.viewModel.emitLoadingEnded()
                    when (otpSuccess) {
                        is PhoneOtpVerifiedSuccess.RegisteredUser -> fragment.findNavController().navigate(
                            ActionRegisterOtpVerificationFragmentToPinFragment(fragment.viewModel.sessionId, otpSuccess.otpVerifiedToken)
                        )
                        is PhoneOtpVerifiedSuccess.NonRegisterUser -> {
                            val param = RegisterNavParam.RegisterWithPhoneNumberParam(
                                fragment.viewModel.sessionId,
                                fragment.viewModel.phoneNumber,
                                otpSuccess.validatedOtpToken
                            )
                            // The parameters travel as one JSON string produced by the
                            // RegisterNavParam adapter from MoshiProvider, not as an object
                            // argument.
                            fragment.findNavController().navigate(
                                ActionRegisterOtpVerificationFragmentToMainTermAndConditionFragment(
                                    MoshiProvider.moshi.adapter(RegisterNavParam::class.java).toJson(param)
                                )
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            5 -> {
                val errorMessage = value as String
                // Kinds 5 and 6 both show the received text as the dialog description.
                fragment.showErrorDialog(description = errorMessage)
            }
            6 -> {
                val message = value as String
                fragment.showErrorDialog(description = message)
            }
            else -> {
                val message = value as String
                // Unlike kinds 5 and 6, this shows the generic error string and offers a retry
                // that runs RegisterOtpCallback with kind 0.
                fragment.showErrorDialog(
                    description = fragment.getString(R.string.error_something_went_wrong),
                    retryCallback = { RegisterOtpCallback(fragment, 0).invoke() }
                )
            }
        }
        return Unit
    }
}
