/*
 * Shows an editable user profile prefilled from the view model's initial profile, and saves the
 * collected fields when the primary button is tapped. The nav arguments are passed into
 * EditUserProfileViewModel when it is created. The view model answers through LiveData: a Boolean
 * that enables the save button, toasts for messages and errors, RESULT_OK on the activity once the
 * profile has changed, and navigating up on a navigation event. The icon button runs onPostCreate,
 * which sends a snapshot of the form to updateProfileFormState.
 */
package com.galvara.iam.ui

import android.app.Activity
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth2.EditUserProfileFragmentArgs
import app.auth2.EditUserProfileViewModel
import app.coroutines2.BaseDialogFragment
import com.galvara.core.model.auth.PersonalInfoUi
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentEditUserProfileBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.viewBindingInflater

class EditUserProfileFragment : BaseDialogFragment(R.layout.fragment_edit_user_profile, false) {
    private val navArgs: EditUserProfileFragmentArgs by navArgs()
    /**
     * navArgs is read lazily inside the factory, so the arguments must be present when the view
     * model is first accessed.
     */
    override val viewModel: EditUserProfileViewModel by viewModel { parametersOf(navArgs) }

    val binding by viewBindingInflater(FragmentEditUserProfileBinding::bind)

    override fun onViewReady() {
        with(viewModel) {
            // The button is enabled only for an exact true, so a null value keeps it disabled.
            userProfileLiveData.observe(viewLifecycleOwner) { binding.primaryButton.isEnabled = it == true }
            messageEvent.observe(viewLifecycleOwner) {
                Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
            }
            // This only sets the result; the activity keeps running, and the caller sees RESULT_OK
            // whenever the activity finishes later.
            profileChangedEvent.observe(viewLifecycleOwner) { activity?.setResult(Activity.RESULT_OK) }
            errorEvent.observe(viewLifecycleOwner) {
                Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
            }
            navigationEvent.observe(viewLifecycleOwner) { findNavController().navigateUp() }
        }
    }

    /**
     * The snapshot is taken before launching, so the coroutine works on the field values as they
     * were at that moment rather than reading the views later.
     */
    override fun onPostCreate() {
        viewModel.apply {
            val personalInfo = collectPersonalInfo()
            viewModelScope.launch {
                updateProfileFormState(personalInfo)
            }
        }
    }

    override fun setupViews() {
        binding.apply {
            button.setOnIconButtonListener {
                onPostCreate()
            }

            primaryButton.setOnClickListener {
                viewModel.saveUpdateProfile(collectPersonalInfo())
            }

            // With optional email registration, the email field's title and required flag are
            // relaxed; otherwise the layout's defaults stand.
            if (viewModel.optionalEmailRegistration) {
                emailField.setTitle(getString(R.string.email_optional))
                emailField.setIsRequired(false)
            }

            val userProfile = viewModel.initialUserProfile
            firstnameField.setText(userProfile.firstname)
            lastnameField.setText(userProfile.lastname)
            phoneField.setText(userProfile.phoneNumber)
            emailField.setText(userProfile.email)
            birthdateField.setDate(userProfile.birthdate)
            genderField.setSelected(userProfile.gender)
        }
    }

    /**
     * This reads every field straight from the views, so it must run only while the view binding
     * is live.
     */
    fun collectPersonalInfo(): PersonalInfoUi {
        val firstname = binding.firstnameField.getText()
        val lastname = binding.lastnameField.getText()
        val phone = binding.phoneField.getText()
        val email = binding.emailField.getText()
        // The birthdate is read as raw text from the first view in the date field's binding. That
        // view is cast to EditText, and the cast throws ClassCastException if it is anything else.
        val birthdate = (binding.birthdateField.binding.first as EditText).text.toString()
        val gender = binding.genderField.getSelectedGender()
        return PersonalInfoUi(
            firstname,
            lastname,
            phone,
            email,
            birthdate,
            gender,
        )
    }
}
