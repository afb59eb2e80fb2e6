/*
 * Shows the first consult-doctor tutorial page. Its only logic is two button listeners that
 * forward to the ConsultDoctorTutorialViewModel, which it shares with the host activity through
 * activityViewModel.
 */
package com.weldalia.elrotra.ui.profile.setting.tutorials.consult


import viewbinding.bindViewBinding
import app.base.BaseViewModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentConsultTutorialStepOneBinding
import consult.ConsultDoctorTutorialViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tutorial.BaseFragment
import tutorial.TutorialCallback

/**
 * All parameters have defaults, so a no-argument constructor also exists; that path gets an empty
 * callback object rather than the activity.
 */
class ConsultDoctorTutorialStepOneFragment constructor(
    callback: TutorialCallback = object : TutorialCallback {}
) : BaseFragment(R.layout.fragment_consult_tutorial_step_one, callback) {

    companion object {
        fun instance(callback: TutorialCallback): ConsultDoctorTutorialStepOneFragment {
            return ConsultDoctorTutorialStepOneFragment(callback)
        }
    }

    private val binding by bindViewBinding(this, FragmentConsultTutorialStepOneBinding::bind)
    private val viewModel: ConsultDoctorTutorialViewModel by activityViewModel()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setUpView() {
        binding.apply {
            // Next calls setCurrentStep and skip calls setStateToComplete on the shared view
            // model, which the activity also returns as its TutorialState.
            nextButton.setOnClickListener {
                viewModel.setCurrentStep()
            }
            skipButton.setOnClickListener {
                viewModel.setStateToComplete()
            }
        }
    }
}
