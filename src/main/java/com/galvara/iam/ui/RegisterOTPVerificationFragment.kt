/*
 * Shows a six-digit OTP entry dialog for registration, and its OtpViewModel is created with this
 * fragment's navigation args. Typed codes go to verifyOtp, and clearing the field restarts the
 * resend timer. Most observed LiveData streams are forwarded to a RegisterOtpObserver chosen by
 * index, while verifyState and token have empty observers. A RateLimitRetry action opens a
 * too-many-requests error dialog.
 */
package com.galvara.iam.ui

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentRegisterOtpVerificationBinding
import app.core.NavigationAction
import app.auth2.OtpViewModel
import app.auth2.RateLimitRetry
import app.auth2.RegisterOtpObserver
import com.galvara.core.model.auth.RequestPhoneOtpToUiOtpMapper
import app.auth2.RegisterOTPVerificationFragmentArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding
import app.ui.components.ClearableTextCallback

class RegisterOTPVerificationFragment : BaseDialogFragment(R.layout.fragment_register_otp_verification, false), ClearableTextCallback {

    /**
     * navArgs is read lazily, only when the ViewModel is first created, so declaring it below this
     * line causes no problem.
     */
    override val viewModel by viewModel<OtpViewModel> { parametersOf(navArgs) }
    val binding: FragmentRegisterOtpVerificationBinding by viewBinding(FragmentRegisterOtpVerificationBinding::bind)
    val navArgs: RegisterOTPVerificationFragmentArgs by navArgs()

    override fun onViewReady() {
        // Observe ViewModel states
        viewModel.otpState.observe(viewLifecycleOwner) { RegisterOtpObserver(this, 0)(it) }
        viewModel.resendState.observe(viewLifecycleOwner) { RegisterOtpObserver(this, 1)(it) }
        // An empty observer still counts as an active LiveData observer, so these streams stay
        // active while the view lives.
        viewModel.verifyState.observe(viewLifecycleOwner) { }
        viewModel.token.observe(viewLifecycleOwner) { }
        // requestOtpResult is converted by RequestPhoneOtpToUiOtpMapper before it reaches the
        // observer.
        viewModel.requestOtpResult.observe(viewLifecycleOwner) { RegisterOtpObserver(this, 3)(RequestPhoneOtpToUiOtpMapper.map(it)) }
        viewModel.onVerified.observe(viewLifecycleOwner) { RegisterOtpObserver(this, 4)(it) }
        viewModel.onError.observe(viewLifecycleOwner) { RegisterOtpObserver(this, 5)(it) }
        // onFinished carries the seconds left before a new OTP may be requested.
        viewModel.onFinished.observe(viewLifecycleOwner) { RegisterOtpObserver(this, 2)(it) }
        viewModel.onResent.observe(viewLifecycleOwner) { RegisterOtpObserver(this, 6)(it) }
    }

    override fun onPostCreate() {
        findNavController().popBackStack(R.id.mainFragment, false)
    }

    override fun onAction(action: NavigationAction) {
        // Only RateLimitRetry is handled, and any other action is ignored.
        when (action) {
            is RateLimitRetry -> {
                showErrorDialog(title = R.string.too_many_requests_title, description = R.string.too_many_requests_message, buttonText = R.string.too_many_requests_button, retryCallback = {})
            }
            else -> {}
        }
    }

    override fun setupViews() {
        binding.toolbar.setOnIconButtonListener { }
        binding.otpView.requestFocus()
        binding.otpView.setOnSixDigitsOTPViewListener(this)
    }

    override fun onClear() {
        viewModel.startResendTimer()
    }

    override fun onTextChanged(otp: String) {
        val otpViewModel = viewModel
        // Verification runs on viewModelScope, so it keeps going after the view is destroyed and
        // is cancelled only when the ViewModel is cleared. Each text change launches its own
        // coroutine.
        otpViewModel.viewModelScope.launch {
            otpViewModel.verifyOtp(otp)
        }
    }
}
