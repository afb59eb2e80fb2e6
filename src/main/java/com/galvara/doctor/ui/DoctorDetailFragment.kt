/*
 * Shows a doctor from the view model's doctor live data and starts booking. A scheduled booking
 * opens the calendar and waits for its "request-select-appointment-date-time" result. An instant
 * booking opens the channel dialog instead. Both paths end in onAction with
 * LaunchSymptomGatheringWithScheduleTime, which navigates to symptom gathering. The back button
 * and the "acknowledge" result both close the whole host activity through onPostCreate.
 */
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
import app.dialog2.ConsultationTypeDialog
import com.galvara.core.model.doctor.AvailableChannels
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.doctor.detail.AppointmentTypeViewModel
import app.doctor.detail.DoctorDetailFragmentArgs
import app.doctor.detail.DoctorDetailToSymptomGatheringDirections
import app.doctor.detail.LaunchSymptomGatheringWithScheduleTime
import app.doctor.detail.NavigateToPrivilegeBenefits
import app.doctor.detail.DoctorDetailToPrivilegeBenefitDirections
import app.doctor.detail.DoctorDetailToLegacyCalendarDirections
import com.galvara.core.model.Result
import com.galvara.core.model.doctor.DoctorData
import com.galvara.core.model.doctor.DoctorDataToDefaultDoctorViewItemMapper
import com.galvara.core.model.doctor.getWithLanguage
import com.galvara.core.model.appointment.AppointmentPayload
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.doctor.TimeSlot
import com.galvara.core.model.doctor.calendar.SelectedDateTimeModel
import com.galvara.doctor.model.SymptomGatheringPrerequisiteData
import java.util.Locale
import viewbinding.viewBinding

class DoctorDetailFragment :
    BaseDialogFragment(
        R.layout.fragment_doctor_detail,
        false,
    ) {

    val binding by viewBinding(FragmentDoctorDetailBinding::bind)

    private val navArgs by navArgs<DoctorDetailFragmentArgs>()

    /**
     * The view model is created with this screen's navigation arguments as its parameter.
     */
    override val viewModel: AppointmentTypeViewModel by viewModel { parametersOf(navArgs) }

    override fun onViewReady() {
        // Only a Success carrying DoctorData updates the views. Any other result returns early and
        // leaves what is already shown.
        viewModel.doctorLiveData.observe(viewLifecycleOwner) { result ->
            // The privilege logos of the doctor once loaded; a failed load leaves the list empty.
            val doctor = (result as? Result.Success<*>)?.data as? DoctorData ?: return@observe
            binding.moreHospitalView.bindData(doctor.privileges.orEmpty().map { it.imageUrl })
            // The doctor's card, specialty, experience and consultation length.
            binding.doctorView.bindData(DoctorDataToDefaultDoctorViewItemMapper(getAppLocale()).map(from = doctor))
            binding.primarySpecialtyText.text = doctor.primarySpecialty.getWithLanguage(getAppLocale())
            binding.workExperienceText.text = doctor.workExperience.getWithLanguage(getAppLocale())
            binding.consultationDurationText.text = getString(R.string.doctor_detail_consultation_duration, doctor.consultationDuration)
        }
    }

    /**
     * Closing here ends the host activity with result code 300 rather than popping back inside the
     * graph.
     */
    override fun onPostCreate() {
        activity?.setResult(300)
        activity?.finish()
    }

    override fun onAction(action: NavigationAction) {
        // The when has no else branch, so any other navigation action is ignored.
        when (action) {
            is LaunchSymptomGatheringWithScheduleTime -> {
                findNavController().navigate(
                    DoctorDetailToSymptomGatheringDirections(
                        action.symptomGatheringPrerequisiteData,
                    ),
                )
            }
            is NavigateToPrivilegeBenefits -> {
                findNavController().navigate(DoctorDetailToPrivilegeBenefitDirections(action.doctorInsurancesParams))
            }
        }
    }

    override fun setupViews() {
        // A picked date, time and channel goes on to symptom gathering for the loaded doctor. If
        // the doctor is not loaded yet or no date came back, the result is dropped.
        setFragmentResultListener("request-select-appointment-date-time") { _, bundle ->
            @Suppress("DEPRECATION")
            val selectedDateTime = bundle.getParcelable<SelectedDateTimeModel>("selected-date-time")
            // The doctor is read from the live data's value at the moment the result arrives, not
            // captured when the calendar was opened.
            val doctor = (viewModel.doctorLiveData.value as? Result.Success<*>)?.data as? DoctorData
            if (doctor != null && selectedDateTime != null) {
                // A scheduled payload pairs the picked date with a slot built from the model's two
                // slot ids and its start and end times.
                val schedule = AppointmentPayload.Schedule(
                    selectedDateTime.date,
                    TimeSlot(
                        selectedDateTime.slotID,
                        selectedDateTime.timeslotId,
                        selectedDateTime.slotStartTime,
                        selectedDateTime.slotEndTime,
                    ),
                )
                // The channel is the type's name in upper case; anything unmatched falls back to
                // VIDEO.
                val consultationType = when (selectedDateTime.channel) {
                    // The match is exact and case-sensitive against the upper-cased type. A null
                    // channel also falls to VIDEO.
                    ConsultationType.VOICE.type.uppercase(Locale.ROOT) -> ConsultationType.VOICE
                    ConsultationType.CHAT.type.uppercase(Locale.ROOT) -> ConsultationType.CHAT
                    else -> ConsultationType.VIDEO
                }
                // This goes through onAction, the same route the instant path uses, so both reach
                // symptom gathering the same way.
                onAction(
                    LaunchSymptomGatheringWithScheduleTime(
                        SymptomGatheringPrerequisiteData(doctor, schedule, consultationType),
                    ),
                )
            }
        }

        // An "acknowledge" result from another screen closes the activity just as the back button
        // does.
        setFragmentResultListener("acknowledge") { _, _ ->
            onPostCreate()
        }

        binding.backButton.setOnClickListener {
            onPostCreate()
        }

        // A scheduled appointment starts with picking a date and time for the loaded doctor; an
        // instant one with picking the channel, then the symptoms for a consultation now.
        binding.appointmentButton.setOnClickListener {
            // Taps are ignored until the doctor has loaded successfully.
            val doctor = (viewModel.doctorLiveData.value as? Result.Success<*>)?.data as? DoctorData ?: return@setOnClickListener
            when (viewModel.appointmentType) {
                AppointmentType.SCHEDULE -> findNavController().navigate(DoctorDetailToLegacyCalendarDirections(doctor))
                AppointmentType.INSTANT -> {
                    // The dialog is offered only the doctor's own consultation types, with the fee
                    // converted to a float and the duration passed through.
                    val channels = AvailableChannels(doctor.availableConsultationTypes.map { it.type }, doctor.consultationFee.toFloat(), doctor.consultationDuration)
                    // The chosen type is paired with an Instant payload, which carries no date or
                    // slot.
                    ConsultationTypeDialog(channels) { type ->
                        onAction(LaunchSymptomGatheringWithScheduleTime(SymptomGatheringPrerequisiteData(doctor, AppointmentPayload.Instant, type)))
                    }.show(parentFragmentManager.beginTransaction(), "FRAGMENT_NAME_DIALOG_CONSULTATION")
                }
            }
        }

        // The "more" tap on the hospital row is handed to the view model.
        binding.moreHospitalView.setOnMoreClickListener {
            viewModel.tapOnMoreHospital()
        }

        // Both types show the appointment button. Only INSTANT also shows the available-schedule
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
