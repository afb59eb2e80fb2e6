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
    layoutId = R.layout.fragment_add_privilege_tutorial_step_one,
    callback
) {

    /**
     * Binding is bound to the inflated layout_id view, not inflated here.
     */
    private val binding by viewBinding(FragmentAddPrivilegeTutorialStepOneBinding::bind)

    /**
     * Activity-scoped, so taps reach the TutorialPrivilegeTask owned by
     * AddPrivilegeTutorialActivity.
     */
    private val viewModel: TutorialPrivilegeTask by activityViewModel()

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override fun setupViews() {
        // Yes and no report different StepIndex values, so the task can tell the answers apart.
        binding.yesButton.setOnClickListener { tap(StepIndex.STEP_ONE_YES) }
        binding.noButton.setOnClickListener { tap(StepIndex.STEP_ONE_NO) }
    }

    companion object {
        fun newInstance(callback: TutorialHost) = AddPrivilegeTutorialStepOneFragment(callback)
    }
}
