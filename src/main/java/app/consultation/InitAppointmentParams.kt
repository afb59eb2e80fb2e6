/*
 * Bundles everything InitAppointmentUseCase needs to build a reservation request: the doctor, a
 * schedule-or-instant payload, the consultation type, symptom details, allergies and attachment
 * files.
 */
package app.consultation

import com.galvara.core.model.appointment.AppointmentPayload
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.doctor.DoctorData
import java.io.File

data class InitAppointmentParams(
  val doctorData: DoctorData,
  val appointmentPayload: AppointmentPayload,
  val consultationType: ConsultationType,
  val symptom: String,
  val durationOfSymptom: Int,
  val durationPeriodIndex: Int,
  val allergies: List<String>,
  val attachments: List<File>
) {
  /**
   * Labels the output Params rather than the class name and lists every field in declaration
   * order.
   */
  override fun toString(): String =
    "Params(doctorData=$doctorData, appointmentPayload=$appointmentPayload, consultationType=$consultationType, " +
      "symptom=$symptom, durationOfSymptom=$durationOfSymptom, durationPeriodIndex=$durationPeriodIndex, " +
      "allergies=$allergies, attachments=$attachments)"
}
