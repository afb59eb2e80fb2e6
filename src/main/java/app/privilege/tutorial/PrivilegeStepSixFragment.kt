/*
 * Renders the sixth privilege tutorial screen from its layout and wires one tap target that closes
 * the tutorial. The hosting activity and the layout id are passed to TutorialBaseFragment. A
 * Koin-provided TutorialPrivilegeTask fills the base class's viewModel slot.
 */
package app.privilege.tutorial

import app.coroutines2.BaseViewModel
import viewbinding.viewBinding
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentAddPrivilegeTutorialStepSixBinding
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import tutorial.ui.TutorialBaseFragment

class PrivilegeStepSixFragment(activity: AddPrivilegeTutorialActivity) :
    TutorialBaseFragment(R.layout.fragment_add_privilege_tutorial_step_six, activity) {
    private val binding by viewBinding(FragmentAddPrivilegeTutorialStepSixBinding::bind)
    /**
     * Koin resolves this lazily on first access, scoped to this fragment.
     */
    private val tutorialViewModel by viewModel<TutorialPrivilegeTask>()

    /**
     * Exposes the same instance under the base type that TutorialBaseFragment declares.
     */
    override val viewModel: BaseViewModel
        get() = tutorialViewModel

    override fun setupViews() {
        with(binding) {
            // The balloon is this step's only navigation; tapping it ends the tutorial.
            balloonStepSix.setOnClickListener {
                finishTutorial()
            }
        }
    }

    companion object {
        fun newInstance(activity: AddPrivilegeTutorialActivity) = PrivilegeStepSixFragment(activity)
    }
}
