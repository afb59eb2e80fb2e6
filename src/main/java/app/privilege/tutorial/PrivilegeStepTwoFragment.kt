/*
 * Renders the second privilege tutorial step from its layout. A balloon closes the tutorial, and a
 * button moves on to the next page. The activity reference and layout id go to
 * TutorialBaseFragment, and a Koin-provided TutorialPrivilegeTask fills the base class's viewModel
 * slot.
 */
package app.privilege.tutorial

import app.coroutines2.BaseViewModel
import viewbinding.viewBinding
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentAddPrivilegeTutorialStepTwoBinding
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import tutorial.ui.TutorialBaseFragment

class PrivilegeStepTwoFragment(activity: AddPrivilegeTutorialActivity) :
    TutorialBaseFragment(R.layout.fragment_add_privilege_tutorial_step_two, activity) {
    private val binding by viewBinding(FragmentAddPrivilegeTutorialStepTwoBinding::bind)
    private val tutorialViewModel by viewModel<TutorialPrivilegeTask>()

    /**
     * Lets TutorialBaseFragment use the Koin instance without knowing its concrete
     * TutorialPrivilegeTask type.
     */
    override val viewModel: BaseViewModel
        get() = tutorialViewModel

    override fun setupViews() {
        with(binding) {
            // Two exits: the balloon ends the tutorial, while buttonNext moves on to the next step.
            balloonStepTwo.setOnClickListener {
                finishTutorial()
            }
            buttonNext.setOnClickListener {
                showNextPage()
            }
        }
    }

    companion object {
        fun newInstance(activity: AddPrivilegeTutorialActivity) = PrivilegeStepTwoFragment(activity)
    }
}
