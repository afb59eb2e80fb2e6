package com.galvara.doctor.ui

import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.doctor.R
import com.galvara.doctor.databinding.FragmentDoctorDetailBinding
import app.core.NavigationAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.doctor.detail.AppointmentTypeViewModel
import app.doctor.detail.DoctorDetailFragmentArgs
import app.doctor.detail.DoctorDetailToSymptomGatheringDirections
import app.doctor.detail.LaunchSymptomGatheringWithScheduleTime
import viewbinding.viewBinding

class DoctorDetailFragment :
    BaseDialogFragment(
        R.layout.fragment_doctor_detail,
        false,
    ) {

    val binding by viewBinding(FragmentDoctorDetailBinding::bind)

    private val navArgs by navArgs<DoctorDetailFragmentArgs>()

    override val viewModel: AppointmentTypeViewModel by viewModel { parametersOf(navArgs) }

    override fun onViewReady() {
        viewModel.doctorLiveData.observe(viewLifecycleOwner) { doctor ->
            binding.moreHospitalView.setDoctor(doctor)
        }
    }

    /**
     * This closes the whole flow, not just this screen. It reports result code 300 to the caller
     * and finishes the host activity.
     */
    override fun onPostCreate() {
        activity?.setResult(300)
        activity?.finish()
    }

    override fun onAction(action: NavigationAction) {
        // Any other action is ignored.
        when (action) {
            is LaunchSymptomGatheringWithScheduleTime -> {
                findNavController().navigate(
                    DoctorDetailToSymptomGatheringDirections(
                        action.symptomGatheringPrerequisiteData,
                    ),
                )
            }
        }
    }

    override fun setupViews() {
        // A result under this key only moves one destination up. It does not leave the flow.
        setFragmentResultListener("request-select-appointment-date-time") { _, _ ->
            findNavController().navigateUp()
        }

        // Acknowledging ends the flow the same way the back button does.
        setFragmentResultListener("acknowledge") { _, _ ->
            onPostCreate()
        }

        binding.backButton.setOnClickListener {
            onPostCreate()
        }

        binding.moreHospitalView.setOnMoreClickListener {
            viewModel.tapOnMoreHospital()
        }

        // Both types show the appointment button. Only INSTANT shows the available-schedule
        // layout.
        when (viewModel.appointmentType) {
            AppointmentType.INSTANT -> {
                binding.doctorDetailAvailableScheduleLayout.isVisible = true
                binding.appointmentButton.isVisible = true
            }
            AppointmentType.SCHEDULE -> {
                binding.doctorDetailAvailableScheduleLayout.isVisible = false
                binding.appointmentButton.isVisible = true
            }
        }
    }
}
