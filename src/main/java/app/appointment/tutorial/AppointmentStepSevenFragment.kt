package app.appointment.tutorial

import app.base.BaseFragment
import app.base.BaseViewModel
import app.specialty.ReminderUI
import com.galvara.core.model.home.Specialty
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentAppointmentTutorialStepSevenBinding
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppointmentStepSevenFragment(
    tutorialActivity: AppointmentTutorialActivity
) : BaseFragment(R.layout.fragment_appointment_tutorial_step_seven, tutorialActivity) {

    private val binding by com.bumptech.glide.e_2.m(this, FragmentAppointmentTutorialStepSevenBinding::bind)
    /**
     * Koin resolves this lazily on first access. getViewModel hands the same instance to the base
     * class.
     */
    private val viewModel: EditProfileLauncher by viewModel()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupViews() {
        val adapter = ReminderUI()

        // Both sample entries have id 0 and an empty second field. Only the localized label
        // differs.
        val allSpecialtyModels = arrayListOf(
            Specialty(0, "", getString(R.string.appointment_tutorial_specialty_1)),
            Specialty(0, "", getString(R.string.appointment_tutorial_specialty_2))
        )

        adapter.submitList(allSpecialtyModels)
        binding.specialtyList.adapter = adapter

        // Uses the same listener class as step six's continue button, differing only in the
        // integer (17 here, 18 there).
        binding.continueAction.setOnClickListener(androidx.room.i(this, 17))
    }

    companion object
}
