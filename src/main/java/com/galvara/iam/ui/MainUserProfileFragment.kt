/*
 * Shows the registered user's profile: avatar, names, phone, birthdate, gender and email, filled
 * from each event the view model emits. The view model is held with its concrete type and exposed
 * to the base class as BaseViewModel. onPostCreate finishes the hosting activity.
 */
package com.galvara.iam.ui

import app.auth2.MainUserProfileCallback
import app.auth2.UserProfileViewModel
import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentMainUserProfileBinding
import com.bumptech.glide.Glide
import com.galvara.core.model.Gender
import com.galvara.core.model.auth.UserProfileUi
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import viewbinding.viewBinding

class MainUserProfileFragment : BaseDialogFragment(R.layout.fragment_main_user_profile, false) {

    val binding by viewBinding(FragmentMainUserProfileBinding::bind)
    private val userProfileViewModel: UserProfileViewModel by koinViewModel()

    override val viewModel: BaseViewModel
        get() = userProfileViewModel

    override fun setupViews() {
        binding.run {
            tncLayout.setOnIconButtonListener(MainUserProfileCallback(this@MainUserProfileFragment, 0))
            buttonsLayout.setOnClickListener(MainUserProfileCallback(this@MainUserProfileFragment, 1))
            backgroundImageView.setBackgroundResource(R.drawable.ic_registration_step_0)
        }
    }

    override fun onViewReady() {
        userProfileViewModel.events.observe(viewLifecycleOwner) {
            // A null event passes null to every field setter. A non-null value of another type
            // throws ClassCastException.
            val data = it as UserProfileUi?
            Glide.with(binding.idAvatar).load(data?.profileImage).into(binding.idAvatar)
            binding.idFirstname.setValue(data?.firstname)
            binding.idLastname.setValue(data?.lastname)
            binding.tvPhoneNumber.setValue(data?.phoneNumber)
            binding.tvBirthdate.setValue(data?.birthdate)
            binding.tvGender.setValue(
                when (data?.gender) {
                    Gender.MALE -> getString(R.string.gender_male)
                    Gender.FEMALE -> getString(R.string.gender_female)
                    Gender.NO_SPECIFIC -> getString(R.string.gender_not_specified)
                    else -> ""
                }
            )
            binding.tvEmail.setEmail(data?.email)
        }
    }

    override fun onPostCreate() {
        // If the fragment is not attached, activity is null and nothing is finished.
        activity?.finish()
    }
}
