package app.appointment.tutorial

import app.util2.viewBinding
import com.weldalia.elrotra.R
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import tutorial.ui.TutorialBaseFragment

class AppointmentStepSixFragment(activity: AppointmentTutorialActivity) :
    TutorialBaseFragment(R.layout.fragment_appointment_tutorial_step_six, activity) {

    private val binding by viewBinding(AppointmentStepSixBinder.stepSixBinder)
    private val appointmentViewModel: AppointmentViewModel by viewModel()

    override fun getViewModel(): AppointmentViewModel {
        return appointmentViewModel;
    }

    /**
     * Close ends the tutorial and tapping the call row moves to the next step. The cast assumes
     * the host is AppointmentTutorialActivity; any other host throws ClassCastException.
     */
    override fun setUpView() {
        binding.btnClose.setOnClickListener {
            finishTutorial()
        }

        binding.layoutCall.setOnClickListener {
            (activity as AppointmentTutorialActivity).nextStep()
        }
    }

}
