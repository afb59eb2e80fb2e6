/*
 * Bundles everything InitAppointmentUseCase needs to build an appointment request: the doctor,
 * whether the booking is instant or scheduled, the consultation type, symptom details, allergies
 * and attachments.
 */
package app.consultation

import com.galvara.core.model.appointment.AppointmentPayload
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.doctor.DoctorData

data class InitAppointmentParams(
    val doctorData: DoctorData,
    val appointmentPayload: AppointmentPayload,
    val consultationType: ConsultationType,
    val symptom: String,
    val durationOfSymptom: Int,
    val durationPeriodIndex: Int,
    val allergies: List<Allergy>,
    val attachments: List<Attachment>
) {
    /**
     * Overridden so the text reads Params(...) rather than the class name, listing every field in
     * declaration order.
     */
    override fun toString(): String =
        "Params(doctorData=$doctorData, appointmentPayload=$appointmentPayload, consultationType=$consultationType, " +
            "symptom=$symptom, durationOfSymptom=$durationOfSymptom, durationPeriodIndex=$durationPeriodIndex, " +
            "allergies=$allergies, attachments=$attachments)"
}
