package com.galvara.iam.ui

import app.auth2.MainUserProfileCallback
import app.auth2.UserProfileViewModel
import app.coroutines2.BaseDialogFragment
import app.coroutines2.BaseViewModel
import com.galvara.iam.R
import com.galvara.iam.databinding.FragmentMainUserProfileBinding
import activity.detail.ui.SwitchFunction
import app.ui.events.FunctionObserver
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import viewbinding.viewBinding

class MainUserProfileFragment : BaseDialogFragment(R.layout.fragment_main_user_profile, false) {

    val binding by viewBinding(FragmentMainUserProfileBinding::bind)
    private val userProfileViewModel: UserProfileViewModel by koinViewModel()

    /**
     * Hands the same Koin-provided instance to the base class, so base and fragment observe one
     * view model.
     */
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
        userProfileViewModel.events.observe(viewLifecycleOwner, FunctionObserver(SwitchFunction(this, 4), 26))
    }

    override fun onPostCreate() {
        // Finishes the host activity. The safe call makes this a no-op when the fragment is not
        // attached.
        activity?.finish()
    }
}
