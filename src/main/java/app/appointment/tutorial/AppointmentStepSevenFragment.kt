package app.appointment.tutorial

import appointment.AppointmentTutorialViewModel
import app.base.BaseViewModel
import app.tutorial.BaseFragment
import app.appointment.SpecialtyAdapter as ReminderUI
import com.galvara.core.model.home.Specialty
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentAppointmentTutorialStepSevenBinding
import tutorial.TutorialCallback
import androidx.fragment.app.viewModels
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewbinding.bindViewBinding

class AppointmentStepSevenFragment(
    tutorialActivity: TutorialCallback = object : TutorialCallback {}
) : BaseFragment(R.layout.fragment_appointment_tutorial_step_seven, tutorialActivity) {

    private val binding by bindViewBinding(this, FragmentAppointmentTutorialStepSevenBinding::bind)
    /**
     * Koin resolves this lazily on first access. getViewModel hands the same instance to the base
     * class.
     */
    private val viewModel: AppointmentTutorialViewModel by activityViewModel()

    override fun createViewModel(): BaseViewModel = viewModel

    /** Records in the tutorials config that the booking tutorial was done. */
    private val tutorial: BookAppointmentTutorial by viewModels()

    override fun setUpView() {
        val adapter = ReminderUI()

        // Both sample entries have id 0 and an empty second field. Only the localized label
        // differs.
        val allSpecialtyModels = arrayListOf(
            Specialty(0, "", getString(R.string.appointment_tutorial_specialty_1)),
            Specialty(0, "", getString(R.string.appointment_tutorial_specialty_2))
        )

        adapter.submitList(allSpecialtyModels)
        binding.specialtyList.adapter = adapter

        // The last page: continuing ends the tutorial.
        binding.continueAction.setOnClickListener { onCloseClicked() }
    }

    /**
     * Ends the tutorial through the view model the host activity shares, after setting the
     * book-appointment flag so the Home tab does not start it again.
     */
    fun onCloseClicked() {
        tutorial.stopTutorial()
        viewModel.setStateToComplete()
    }

    companion object
}
