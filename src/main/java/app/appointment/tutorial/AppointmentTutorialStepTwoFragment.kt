package app.appointment.tutorial

import appointment.AppointmentTutorialViewModel
import app.base.BaseViewModel
import app.tutorial.BaseFragment
import com.weldalia.elrotra.databinding.FragmentAppointmentTutorialStepTwoBinding
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Tutorial step whose button advances through DoctorDetailStateCollector type 1.
 */
class AppointmentTutorialStepTwoFragment(activity: AppointmentTutorialActivity) :
  BaseFragment(2131558588, activity) {
  private val binding: FragmentAppointmentTutorialStepTwoBinding by com.bumptech.glide.e_2.m(
    this,
    StepTwoBindingFactory()
  )
  private val viewModel: AppointmentTutorialViewModel by viewModel()

  override fun createViewModel(): BaseViewModel = viewModel

  override fun setUpView() {
    binding.run {
      balloon.setOnClickListener(androidx.room.i(this@AppointmentTutorialStepTwoFragment, 20))
      // The fragment itself is passed, since type 1 casts the target to
      // AppointmentTutorialStepTwoFragment.
      button.setOnClickListener(DoctorDetailStateCollector(this@AppointmentTutorialStepTwoFragment, 1))
    }
  }
}
