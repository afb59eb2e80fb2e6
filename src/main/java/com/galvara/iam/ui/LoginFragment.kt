/*
 * Offers the login entry points and reacts to navigation actions from VerifyPhoneViewModel, which
 * this fragment exposes as its base viewModel. A logged-in action returns RESULT_OK and finishes
 * the activity. A phone verification event opens the registration OTP screen with the session id
 * and validated number. A Facebook authorization event opens terms and conditions, carrying a
 * RegisterNavParam encoded as JSON. Facebook's CallbackManager and LoginManager are injected
 * through Koin, and the Facebook button and its separator are shown or hidden from a configuration
 * flag.
 */
package com.galvara.iam.ui

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.auth2.AuthorizeWithFacebookEvent
import app.auth2.BaseSingleton
import app.auth2.IsUserLoggedInUseCase
import app.auth2.LoginFragmentAction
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
import com.bumptech.glide.navigateIfActionExists
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBindingInflater

class LoginFragment : BaseDialogFragment(R.layout.fragment_login, false) {
    private val verifyPhoneViewModel: VerifyPhoneViewModel by viewModel()

    override val viewModel: BaseViewModel
        get() = verifyPhoneViewModel

    val callbackManager: CallbackManager by inject()
    val loginManager: LoginManager by inject()

    val binding by viewBindingInflater(FragmentLoginBinding::bind)

    override fun onViewReady() {
        // Every event is shown as a short toast of its toString text.
        verifyPhoneViewModel.events.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The back icon finishes the activity without setting a result.
     */
    override fun onPostCreate() {
        activity?.finish()
    }

    override fun onAction(action: NavigationAction) {
        when (action) {
            is BaseSingleton -> {
                when (action) {
                    // IsUserLoggedInUseCase is matched by equality rather than by type. RESULT_OK
                    // is set before finish so that the caller receives it.
                    IsUserLoggedInUseCase -> {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                    is PhoneVerificationEvent -> {
                        val direction = LoginToRegisterOtpDirections(
                            sessionId = action.phoneOtpSession.sessionId,
                            phoneNumber = action.phoneOtpSession.validatedPhoneNumber,
                        )
                        findNavController().navigateIfActionExists(direction)
                    }
                    is AuthorizeWithFacebookEvent -> {
                        // The Facebook parameter is serialized with the adapter for the base
                        // RegisterNavParam type, so the string holds only what that adapter writes
                        // for the subclass. The registration request token is the only value
                        // passed on.
                        val direction = LoginToTermAndConditionDirections(
                            registerNavParam = MoshiProvider.moshi.adapter(RegisterNavParam::class.java).toJson(
                                RegisterNavParam.RegisterWithFacebookParam(
                                    action.registrationRequestToken
                                )
                            )
                        )
                        findNavController().navigateIfActionExists(direction)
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
                LoginFragmentAction(this@LoginFragment, 1).invoke()
            }

            secondaryButton.setOnClickListener { }

            thirdButton.setOnClickListener {
                LoginFragmentAction(this@LoginFragment, 2).invoke()
            }

            fourthButton.setOnClickListener { }

            // Both views toggle together, so hiding Facebook login also removes the separator.
            // GONE frees the space rather than leaving a gap.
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
