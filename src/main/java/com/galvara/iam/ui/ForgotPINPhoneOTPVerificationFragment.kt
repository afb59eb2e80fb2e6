/*
 * Handles OTP entry for the forgotten-PIN flow. The six-digit input reports its code to this
 * fragment, which launches requestOtp on the view model, and clearing the input restarts the
 * countdown. PinViewModel gets the nav arguments at creation, and each of its LiveData streams is
 * handed to an OtpFragmentObserver. A finished phone OTP request moves focus back to the input.
 * The back icon finishes the whole activity, not just this screen.
 */
package com.galvara.iam.ui

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.auth2.DialogArgs
import app.auth2.ForgotPINPhoneOTPVerificationFragmentArgs
import app.auth2.OtpFragmentObserver
import app.auth2.PinViewModel
import app.coroutines2.BaseDialogFragment
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentPhoneOtpVerificationBinding
import app.core.NavigationAction
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.components.ClearableTextCallback
import viewbinding.viewBindingInflater

class ForgotPINPhoneOTPVerificationFragment : BaseDialogFragment(R.layout.fragment_phone_otp_verification, false), ClearableTextCallback {
    val navArgs: ForgotPINPhoneOTPVerificationFragmentArgs by navArgs()
    override val viewModel: PinViewModel by viewModel { parametersOf(navArgs) }

    val binding by viewBindingInflater(FragmentPhoneOtpVerificationBinding::bind)

    override fun onViewReady() {
        // Each stream goes to the OtpFragmentObserver kind that reads its type: the OTP state, the
        // resend state, the seconds left, the requested OTP, the reset result and the messages.
        viewModel.pinState.observe(viewLifecycleOwner) { OtpFragmentObserver(this, 0)(it) }
        viewModel.otpState.observe(viewLifecycleOwner) { OtpFragmentObserver(this, 1)(it) }
        viewModel.otpErrorState.observe(viewLifecycleOwner) { OtpFragmentObserver(this, 2)(it) }
        viewModel.navigationState.observe(viewLifecycleOwner) { OtpFragmentObserver(this, 3)(it) }
        viewModel.navigationEvent.observe(viewLifecycleOwner) { OtpFragmentObserver(this, 4)(it) }
        viewModel.otpEvent.observe(viewLifecycleOwner) { OtpFragmentObserver(this, 5)(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { OtpFragmentObserver(this, 6)(it) }
        // The result value is ignored, so any emission, success or not, refocuses the input.
        viewModel.requestPhoneOtpResult.observe(viewLifecycleOwner) { binding.otpInput.requestFocus() }
    }

    /**
     * Finishes the activity without setting a result here, so the caller gets whatever result was
     * set earlier, if any.
     */
    override fun onPostCreate() {
        activity?.finish()
    }

    /**
     * Only DialogArgs.RATE_LIMIT is handled; any other action passes through with no effect. The
     * error dialog's retry callback does nothing, so dismissing it only closes the dialog.
     */
    override fun onAction(action: NavigationAction) {
        when (action) {
            is DialogArgs -> {
                when (action) {
                    DialogArgs.RATE_LIMIT -> {
                        showErrorDialog(
                            title = R.string.dialog_phone_verif_exceeded_title,
                            description = R.string.dialog_phone_verif_exceeded_content,
                            buttonText = R.string.ok,
                            retryCallback = {}
                        )
                    }
                }
            }
        }
    }

    override fun setupViews() {
        binding.apply {
            button.setOnIconButtonListener {
                onPostCreate()
            }

            otpInput.apply {
                // Focus is requested at setup so the user can type at once. The fragment itself is
                // registered as the listener, so it receives onTextChanged and onClear.
                requestFocus()
                setOnSixDigitsOTPViewListener(this@ForgotPINPhoneOTPVerificationFragment)
            }
        }
    }

    /**
     * The request is launched in viewModelScope, so it continues even if the view is destroyed
     * before it completes.
     */
    override fun onTextChanged(otp: String) {
        viewModel.apply {
            viewModelScope.launch {
                requestOtp(otp)
            }
        }
    }

    override fun onClear() {
        viewModel.startCountdown()
    }
}
