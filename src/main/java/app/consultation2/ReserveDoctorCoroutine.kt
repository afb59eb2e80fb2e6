/*
 * Builds a reserve-doctor request from an init request, a booking type and patient intake, then
 * sends it.
 */
package app.consultation2

import com.galvara.core.model.appointment.InitAppointmentRequest
import com.galvara.core.model.appointment.ReserveDoctorPatientIntake
import com.galvara.core.model.appointment.ReserveDoctorRequest
import java.util.Locale

class ReserveDoctorCoroutine(private val repository: ConsultationRepository, private val initRequest: InitAppointmentRequest, private val bookingType: String, private val patientIntake: ReserveDoctorPatientIntake) {
    /**
     * Lowercasing with Locale.ROOT keeps the type string the same on every device locale, such as
     * Turkish; timeSlotId is set only for Schedule requests and is null otherwise.
     */
    suspend operator fun invoke() = repository.consultationApi.reserveDoctor(
        ReserveDoctorRequest(initRequest.doctorUSID, bookingType, initRequest.consultationType.type.lowercase(Locale.ROOT), (initRequest as? InitAppointmentRequest.Schedule)?.timeSlotId, patientIntake)
    )
}
