package app.privilege.tutorial

import app.coroutines2.BaseViewModel
import app.viewbinding.bindViewBinding
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentAddPrivilegeTutorialStepTwoBinding
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import tutorial.ui.TutorialBaseFragment

class PrivilegeStepTwoFragment(activity: AddPrivilegeTutorialActivity) :
    TutorialBaseFragment(R.layout.fragment_add_privilege_tutorial_step_two, activity) {
    private val binding by bindViewBinding(FragmentAddPrivilegeTutorialStepTwoBinding::bind)
    /**
     * Koin scopes this to the fragment, so it is not shared with the other step fragments.
     */
    private val tutorialViewModel by viewModel<TutorialPrivilegeTask>()

    override fun getViewModel(): BaseViewModel? = tutorialViewModel

    override fun setupViews() {
        with(binding) {
            // Two exits: the balloon jumps ahead to readyToSetupTab, while buttonNext moves on to
            // setApprovalTab.
            balloonStepTwo.setOnClickListener {
                activity.switchTabTo(readyToSetupTab)
            }
            buttonNext.setOnClickListener {
                activity.switchTabTo(setApprovalTab)
            }
        }
    }
}
