/*
 * Handles fragment results for the doctor-detail screen, and `kind` decides which result it
 * expects. Kind 0 reads a chosen date and time slot, builds a schedule payload and sends the view
 * model an event that starts symptom gathering. Any other kind reads a consultation timing, shows
 * a sign-in dialog if the user is not signed in, and otherwise opens a channel picker for INSTANT
 * or navigates to the calendar for SCHEDULE. Both paths need the doctor already loaded in the view
 * model's doctorLiveData, and they do nothing without it.
 */
package app.doctor.detail

import android.os.Build
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.room.f
import androidx.room.g
import app.common.function.BoundCallback
import app.common.function.CallbackWrapper
import app.common.ui.DialogHelper
import app.doctor.dialog.ConsultationChannelSelectionDialog
import co.omise.android.ui.i
import com.galvara.core.model.Result
import com.galvara.core.model.appointment.AppointmentPayload
import com.galvara.core.model.auth.exception.UserIdentityException
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.doctor.AvailableChannels
import com.galvara.core.model.doctor.TimeSlot
import com.galvara.core.model.doctor.calendar.SelectedDateTimeModel
import com.galvara.doctor.model.ConsultationTimeType
import com.galvara.doctor.model.SymptomGatheringPrerequisiteData
import com.galvara.doctor.ui.DoctorDetailFragment
import java.util.Locale

class DoctorDetailResultHandler(
    private val fragment: DoctorDetailFragment,
    private val kind: Int,
) : Function2<String, Bundle, Any?> {
    override fun invoke(arg1: String, arg2: Bundle): Any? {
        when (kind) {
            0 -> {
                val bundle = arg2
                // On API 33 and above the value comes from `i.x(bundle)`; below that it is read as
                // the parcelable under "selected-date-time".
                val selectedDateTime: SelectedDateTimeModel? = if (Build.VERSION.SDK_INT >= 33) i.x(bundle) as SelectedDateTimeModel? else bundle.getParcelable("selected-date-time")
                val vm = fragment.getViewModel()
                val doctor = vm.doctorLiveData.value
                // If the doctor has not loaded or no selection came back, the result is dropped
                // and no event is sent.
                if (doctor != null && selectedDateTime != null) {
                    val schedule = AppointmentPayload.Schedule(
                        selectedDateTime.date,
                        TimeSlot(
                            selectedDateTime.slotID,
                            selectedDateTime.timeslotId,
                            selectedDateTime.slotStartTime,
                            selectedDateTime.slotEndTime,
                        ),
                    )
                    // The incoming channel is compared with each type's uppercased name in
                    // Locale.ROOT, so a type "chat" matches only the channel "CHAT"; a mixed-case,
                    // unknown or null channel falls back to VIDEO.
                    val consultationType = when (selectedDateTime.channel) {
                        ConsultationType.VIDEO.type.uppercase(Locale.ROOT) -> ConsultationType.VIDEO
                        ConsultationType.VOICE.type.uppercase(Locale.ROOT) -> ConsultationType.VOICE
                        ConsultationType.CHAT.type.uppercase(Locale.ROOT) -> ConsultationType.CHAT
                        else -> ConsultationType.VIDEO
                    }
                    vm.sendEvent(
                        LaunchSymptomGatheringWithScheduleTime(
                            SymptomGatheringPrerequisiteData(
                                doctor,
                                schedule,
                                consultationType,
                            ),
                        ),
                    )
                }
            }
            else -> {
                val bundle = arg2
                // The cast is non-null, so a bundle without "consultation_time_type" makes this
                // throw instead of returning.
                val consultationTimeType = bundle.getSerializable("consultation_time_type") as ConsultationTimeType
                val vm = fragment.getViewModel()
                // A user without a stored identity has to sign in first
                var viewingUserEmail = false
                try {
                    val progress = Result.Progress
                    // The user counts as signed in only when the use case's data is a non-empty
                    // String; a null or non-String value throws here, and only
                    // IdentityNotFoundException is caught, leaving the flag false.
                    viewingUserEmail = (vm.isUserLoggedInUseCase.execute().data as String).isNotEmpty()
                } catch (e: UserIdentityException.IdentityNotFoundException) {
                }
                // Returning right after the dialog means neither the channel picker nor the
                // calendar opens until the user has signed in.
                if (!viewingUserEmail) {
                    val onSignIn = DoctorDetailCallback(fragment, 0)
                    fragment.logger.log("displaying displayAuthenticationRequiredDialog tag: " + fragment.tag)
                    DialogHelper.showDialog(fragment, 2132017879, 2132017939, 2132017458, 2132017485, g(18), f(onSignIn, 13), 64)
                    return Unit
                }
                when (consultationTimeType) {
                    ConsultationTimeType.INSTANT -> {
                        // Nothing is shown if the doctor has not loaded yet.
                        vm.doctorLiveData.value?.also { doctorData ->
                            val onChannelSelected = BoundCallback(9, fragment, doctorData)
                            // The doctor's consultation types are reduced to their type strings
                            // and the fee is converted to Float, which is the form
                            // AvailableChannels takes.
                            val channels = AvailableChannels(
                                doctorData.availableConsultationTypes.map(com.galvara.core.model.doctor.ConsultationType::type),
                                doctorData.consultationFee.toFloat(),
                                doctorData.consultationDuration,
                            )
                            // The dialog is shown on the parent fragment manager under a fixed
                            // tag.
                            ConsultationChannelSelectionDialog(channels, CallbackWrapper(onChannelSelected, 25))
                                .show(fragment.parentFragmentManager.beginTransaction(), "ConsultationChannelSelectionDialog")
                        }
                    }
                    ConsultationTimeType.SCHEDULE -> {
                        vm.doctorLiveData.value?.also { doctorData ->
                            fragment.findNavController().navigate(
                                DoctorDetailToLegacyCalendarDirections(
                                    doctorData,
                                ),
                            )
                        }
                    }
                }
            }
        }
        // Every path that does not leave early ends here with Unit.
        return Unit
    }
}
