/*
 * A static tutorial step where Continue asks the host activity for the next step and Close ends
 * the tutorial through the base class.
 */
package app.appointment.tutorial

import app.util2.viewBinding
import com.weldalia.elrotra.R
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import tutorial.ui.TutorialBaseFragment

class AppointmentStepTwoFragment(activity: AppointmentTutorialActivity) :
    TutorialBaseFragment(R.layout.fragment_appointment_tutorial_step_two, activity) {

    private val binding by viewBinding(AppointmentStepTwoBinder.stepTwoBinder)
    private val appointmentViewModel: AppointmentViewModel by viewModel()

    override fun getViewModel(): AppointmentViewModel {
        return appointmentViewModel;
    }

    override fun setUpView() {
        // activity here is the fragment's current host, so the cast throws if the fragment is
        // detached or its host is another type.
        binding.btnContinue.setOnClickListener {
            (activity as AppointmentTutorialActivity).nextStep()
        }

        binding.btnClose.setOnClickListener {
            finishTutorial()
        }
    }
}
