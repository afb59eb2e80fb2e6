/*
 * Collects personal details during registration. The view model is created with parameters from
 * PersonalInfoActionRunner, and its registerNavParam decides the phone field: filled in and
 * disabled for phone-number registration, editable for Facebook registration. Every call to
 * setupViews also shows the privacy-policy notice and relaxes the email field when the view model
 * allows optional email. onViewReady observes field errors, toast events and invalid-session
 * events.
 */
package com.galvara.iam.ui

import app.ui.events.FunctionObserver
import androidx.navigation.fragment.navArgs
import app.auth2.PersonalInfoObserver
import app.auth2.PersonalInfoActionRunner
import org.koin.core.parameter.ParametersHolder
import app.auth2.PersonalInfoRegistrationFragmentArgs
import app.auth2.RegisterViewModel
import app.coroutines2.BaseDialogFragment
import com.galvara.core.model.auth.RegisterNavParam
import com.galvara.core.view.FormTextFieldView
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentPersonalInfoRegistrationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import viewbinding.viewBinding

class PersonalInfoRegistrationFragment() : BaseDialogFragment(R.layout.fragment_personal_info_registration, false) {
    val navArgs: PersonalInfoRegistrationFragmentArgs by navArgs()

    val binding by viewBinding(FragmentPersonalInfoRegistrationBinding::bind)

    /**
     * The invoke result is cast to ParametersHolder, so any other type throws when the view model
     * is first created.
     */
    override val viewModel: RegisterViewModel by koinViewModel(parameters = { PersonalInfoActionRunner(this, 0).invoke() as ParametersHolder })

    override fun setupViews() {
        showInfoDialog(
            description = R.string.privacy_policy_notice_content,
            buttonText = R.string.common_i_understand,
            retryCallback = null,
            dialogTag = "privacy_policy_notice_dialog"
        )
        when (val registerParams = viewModel.registerNavParam) {
            is RegisterNavParam.RegisterWithPhoneNumberParam -> {
                binding.phoneNumberTextFieldView.run {
                    setText(registerParams.phoneNumber)
                    setState(FormTextFieldView.FieldState.DISABLE)
                    // The 10-character limit is set only in the phone-number branch; the Facebook
                    // branch keeps the field's default length.
                    setTextMaxLength(10)
                }
            }

            is RegisterNavParam.RegisterWithFacebookParam -> {
                binding.phoneNumberTextFieldView.setState(FormTextFieldView.FieldState.NORMAL)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // When optional email is off, the email field keeps the title and required state from its
        // layout.
        if (viewModel.optionalEmailEnabled) {
            binding.emailTextFieldView.run {
                setTitle(getString(R.string.optional_email_title))
                setIsRequired(false)
            }
        }

        binding.nextButtonLayout.setOnClickListener { PersonalInfoActionRunner(this, 1).invoke() }
    }

    override fun onViewReady() {
        viewModel.personalInfoErrors.observe(viewLifecycleOwner, FunctionObserver(PersonalInfoObserver(this, 0), 22))
        viewModel.toastEvent.observe(viewLifecycleOwner, FunctionObserver(PersonalInfoObserver(this, 1), 22))
        viewModel.invalidSessionEvent.observe(viewLifecycleOwner, FunctionObserver(PersonalInfoObserver(this, 2), 22))
    }

}
