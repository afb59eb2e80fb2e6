/*
 * Shows the first appointment tutorial page as a sample doctor profile filled with fixed values
 * and lists, then wires its two buttons to the view model shared with the host activity. The view
 * model comes from activityViewModel, so the buttons update the activity's own
 * AppointmentTutorialViewModel instance.
 */
package com.weldalia.elrotra.ui.profile.setting.tutorials.appointment


import viewbinding.bindViewBinding
import appointment.AppointmentTutorialViewModel
import app.base.BaseViewModel
import com.galvara.core.model.home.Specialty
import com.galvara.core.model.tutorials.PrivilegeForTutorials
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentAppointmentTutorialStepOneBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.recyclerview.widget.DiffUtil
import app.tutorials2.CircularImageLabelAdapter
import app.tutorials2.PrivilegeDiffCallback
import app.appointment.SpecialtyAdapter
import tutorial.BaseFragment
import tutorial.TutorialCallback

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; a fragment
 * created through it gets a callback object with no overrides instead of the activity.
 */
class AppointmentTutorialStepOneFragment constructor(
    callback: TutorialCallback = object : TutorialCallback {}
) : BaseFragment(R.layout.fragment_appointment_tutorial_step_one, callback) {

    companion object {
        fun instance(callback: TutorialCallback): AppointmentTutorialStepOneFragment {
            return AppointmentTutorialStepOneFragment(callback)
        }
    }

    private val binding by bindViewBinding(this, FragmentAppointmentTutorialStepOneBinding::bind)
    private val viewModel: AppointmentTutorialViewModel by activityViewModel()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setUpView() {
        val list = arrayListOf(
            Specialty(0, "", getString(R.string.tutorials_specialty_pediatrician)),
            Specialty(0, "", getString(R.string.tutorials_specialty_ophthalmologist)),
        )
        // Typed as Any because the adapter below is built on an ItemCallback<Any>.
        val privilegeItems = arrayListOf<Any>(
            PrivilegeForTutorials(R.drawable.ic_tutorial_doctor_stamp_gray),
            PrivilegeForTutorials(R.drawable.ic_tutorial_doctor_stamp_gray),
        )
        binding.apply {
            content.apply {
                background.setBackgroundResource(R.drawable.tutorial_background_doctor)
                rating.text = "4.5"
                title.text = getString(R.string.text_mock_doctor_name)
                specialtyList.adapter = SpecialtyAdapter().apply {
                    submitList(list)
                }
                sectionTitle.text = getString(R.string.appointment_tutorial_doctor)
                sectionDescription.text =
                    getString(R.string.appointment_tutorial_doctor_description)
                // context?. leaves the text null when the fragment has no context, while
                // requireContext on the next lines throws in that case; the numbers are passed as
                // strings into the format resources.
                price.text = context?.getString(R.string.appointment_tutorial_price, "100")
                maxPrice.text = requireContext().getString(R.string.appointment_tutorial_max_price, "200")
                duration.text = requireContext().getString(R.string.appointment_tutorial_duration, "15")
                footer.text = getString(R.string.appointment_tutorial_privilege_footer)
                // PrivilegeDiffCallback is cast so CircularImageLabelAdapter accepts the Any list
                // above, and the annotation silences the unchecked-cast warning.
                @Suppress("UNCHECKED_CAST")
                privilegeList.adapter = CircularImageLabelAdapter(PrivilegeDiffCallback as DiffUtil.ItemCallback<Any>).apply {
                    submitList(privilegeItems)
                }
            }
            // Next and close both go through the shared view model, not through the callback
            // passed to the constructor.
            nextButton.setOnClickListener {
                viewModel.setCurrentStep()
            }
            closeButton.setOnClickListener {
                viewModel.setStateToComplete()
            }
        }
    }
}
