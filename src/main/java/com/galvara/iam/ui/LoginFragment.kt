package com.galvara.iam.ui

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.auth2.AuthorizeWithFacebookEvent
import app.auth2.BaseSingleton
import app.auth2.LoginToRegisterOtpDirections
import app.auth2.LoginToTermAndConditionDirections
import app.auth2.PhoneVerificationEvent
import app.auth2.VerifyPhoneViewModel
import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.galvara.core.model.auth.RegisterNavParam
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentLoginBinding
import app.core.NavigationAction
import app.MoshiProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBindingInflater

internal class LoginFragment : BaseDialogFragment(
    contentView = R.layout.fragment_login,
    isFullScreen = false,
) {
    private val verifyPhoneViewModel: VerifyPhoneViewModel by viewModel()

    override val viewModel: BaseViewModel
        get() = verifyPhoneViewModel

    private val callbackManager: CallbackManager by inject()
    private val loginManager: LoginManager by inject()

    private val binding by viewBindingInflater(FragmentLoginBinding::bind)

    override fun onViewReady() {
        // Every message the view model emits is shown as a short toast.
        verifyPhoneViewModel.events.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPostCreate() {
        activity?.finish()
    }

    override fun onAction(action: NavigationAction) {
        // Only BaseSingleton actions are handled; anything else is ignored.
        when (action) {
            is BaseSingleton -> {
                when (action) {
                    // The Facebook login finished with an existing account: report RESULT_OK and
                    // close the activity.
                    AuthorizeWithFacebookEvent.Logged -> {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                    is PhoneVerificationEvent -> {
                        // The OTP step needs both the session id and the phone number as validated
                        // by the view model.
                        val direction = LoginToRegisterOtpDirections(
                            sessionId = action.phoneOtpSession.sessionId,
                            phoneNumber = action.phoneOtpSession.validatedPhoneNumber,
                        )
                        com.bumptech.glide.c_2.i(findNavController(), direction)
                    }
                    is AuthorizeWithFacebookEvent.RegisterWithFacebookParam -> {
                        // A Facebook user without an account goes to terms first. The registration
                        // token is wrapped in RegisterNavParam and serialized to JSON with Moshi,
                        // so it travels as a single string argument. The receiver must decode it
                        // with the same adapter type.
                        val direction = LoginToTermAndConditionDirections(
                            registrationParam = MoshiProvider.moshi.adapter(RegisterNavParam::class.java).toJson(
                                RegisterNavParam.RegisterWithFacebookParam(
                                    action.registrationRequestToken
                                )
                            )
                        )
                        com.bumptech.glide.c_2.i(findNavController(), direction)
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

            primaryButton.setOnClickListener {
                val direction = LoginFragmentDirections.toRegister1("")
                com.bumptech.glide.c_2.i(findNavController(), direction)
            }

            secondaryButton.setOnClickListener { }

            thirdButton.setOnClickListener {
                verifyPhoneViewModel.facebookLogin()
            }

            fourthButton.setOnClickListener { }

            // The Facebook button and its separator are shown or removed together. GONE removes
            // them from layout, so no empty gap is left.
            if (verifyPhoneViewModel.configurationManager.isEnableFacebookLogin) {
                thirdButton.visibility = View.VISIBLE
                separator.visibility = View.VISIBLE
            } else {
                thirdButton.visibility = View.GONE
                separator.visibility = View.GONE
            }
        }
    }
}
