/*
 * Runs the first page of the add-privilege tutorial, a yes/no choice that either advances the
 * pager or ends the tutorial. It uses the activity-scoped TutorialPrivilegeTask, so it works on
 * the same instance the host activity injects.
 */
package com.weldalia.elrotra.ui.profile.setting.tutorials.privilege

import app.coroutines2.BaseViewModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentAddPrivilegeTutorialStepOneBinding
import viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.privilege.tutorial.TutorialPrivilegeTask
import tutorial.ui.TutorialBaseFragment
import tutorial.ui.TutorialHost

@Suppress("MagicNumber")
class AddPrivilegeTutorialStepOneFragment(callback: TutorialHost) : TutorialBaseFragment(
    R.layout.fragment_add_privilege_tutorial_step_one,
    callback
) {

    /**
     * Bound from the fragment's inflated view, so it is only usable while that view exists, as in
     * setupViews.
     */
    private val binding by viewBinding(FragmentAddPrivilegeTutorialStepOneBinding::bind)

    private val tutorialViewModel: TutorialPrivilegeTask by activityViewModel()

    override val viewModel: BaseViewModel
        get() = tutorialViewModel

    override fun setupViews() {
        // Yes goes on to the next page; no ends the tutorial.
        binding.yesButton.setOnClickListener { showNextPage() }
        binding.noButton.setOnClickListener { finishTutorial() }
    }

    companion object {
        /**
         * The host passed here is handed to the base fragment as its callback.
         */
        fun newInstance(callback: TutorialHost) = AddPrivilegeTutorialStepOneFragment(callback)
    }
}
