package app.appointment.tutorial

import com.weldalia.elrotra.R
import appointment.AppointmentTutorialViewModel
import app.base.BaseViewModel
import app.tutorial.BaseFragment
import com.weldalia.elrotra.databinding.FragmentAppointmentTutorialStepTwoBinding
import tutorial.TutorialCallback
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewbinding.bindViewBinding

/**
 * Tutorial step whose button and balloon advance to the next page.
 */
class AppointmentTutorialStepTwoFragment(activity: TutorialCallback = object : TutorialCallback {}) :
  BaseFragment(R.layout.fragment_appointment_tutorial_step_two, activity) {
  private val binding: FragmentAppointmentTutorialStepTwoBinding by bindViewBinding(
    this,
    FragmentAppointmentTutorialStepTwoBinding::bind
  )
  private val viewModel: AppointmentTutorialViewModel by activityViewModel()

  override fun createViewModel(): BaseViewModel = viewModel

  override fun setUpView() {
    binding.run {
      balloon.setOnClickListener { onNextClick() }
      button.setOnClickListener { onNextClick() }
    }
  }

  /** Moves the host's pager to the next page through the shared view model. */
  fun onNextClick() {
    viewModel.setCurrentStep()
  }
}
