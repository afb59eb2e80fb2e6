package app.appointment.tutorial

import appointment.AppointmentTutorialViewModel
import app.base.BaseViewModel
import app.tutorial.BaseFragment
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentAppointmentTutorialStepSixBinding
import tutorial.TutorialCallback
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewbinding.bindViewBinding

class AppointmentTutorialStepSixFragment(activity: TutorialCallback = object : TutorialCallback {}) :
    BaseFragment(R.layout.fragment_appointment_tutorial_step_six, activity) {

    private val binding by bindViewBinding(this, FragmentAppointmentTutorialStepSixBinding::bind)
    private val appointmentViewModel: AppointmentTutorialViewModel by activityViewModel()

    override fun createViewModel(): BaseViewModel {
        return appointmentViewModel;
    }

    /**
     * Close ends the tutorial and tapping the call row moves to the next step, both through the
     * view model the host activity shares.
     */
    override fun setUpView() {
        binding.btnClose.setOnClickListener {
            appointmentViewModel.setStateToComplete()
        }

        binding.layoutCall.setOnClickListener {
            onNextClicked()
        }
    }

    /** Moves the host's pager to the next page. */
    fun onNextClicked() {
        appointmentViewModel.setCurrentStep()
    }

}
