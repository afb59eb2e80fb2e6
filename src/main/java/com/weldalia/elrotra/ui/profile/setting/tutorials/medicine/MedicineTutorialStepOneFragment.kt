/*
 * Shows the first medicine tutorial page and forwards two taps to the MedicineTutorialViewModel,
 * which it shares with the host activity through activityViewModel.
 */
package com.weldalia.elrotra.ui.profile.setting.tutorials.medicine


import viewbinding.bindViewBinding
import app.base.BaseViewModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentMedicineTutorialStepOneBinding
import app.tutorial.ui.MedicineTutorialViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tutorial.BaseFragment
import tutorial.TutorialCallback

/**
 * Every parameter has a default, so a no-argument constructor exists too; that path gets an empty
 * callback object instead of the activity.
 */
class MedicineTutorialStepOneFragment constructor(
    callback: TutorialCallback = object : TutorialCallback {}
) : BaseFragment(R.layout.fragment_medicine_tutorial_step_one, callback) {

    companion object {
        fun instance(callback: TutorialCallback): MedicineTutorialStepOneFragment {
            return MedicineTutorialStepOneFragment(callback)
        }
    }

    private val binding by bindViewBinding(this, FragmentMedicineTutorialStepOneBinding::bind)
    private val viewModel: MedicineTutorialViewModel by activityViewModel()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setUpView() {
        binding.apply {
            // A tap on tutorialView calls setCurrentStep, while the add-schedule button calls
            // setStateToComplete and schedules nothing here.
            tutorialView.setOnClickListener {
                viewModel.setCurrentStep()
            }
            btnAddSchedule.setOnClickListener {
                viewModel.setStateToComplete()
            }
        }
    }
}
