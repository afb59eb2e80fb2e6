/*
 * Reserves a doctor with attached files in one multipart request. Each scalar field is turned into
 * a plain text part. The patient intake is serialised to JSON with Gson, and the prepared
 * attachment parts are passed to the consultation API unchanged.
 */
package app.consultation2

import com.google.gson.Gson
import com.galvara.core.model.appointment.InitAppointmentRequest
import com.galvara.core.model.appointment.ReserveDoctorPatientIntake
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class ReserveDoctorWithAttachmentsCall(
    private val repository: ConsultationRepository,
    private val request: InitAppointmentRequest,
    private val bookingType: String,
    private val intake: ReserveDoctorPatientIntake,
    private val attachments: ArrayList<MultipartBody.Part>
) {
    suspend operator fun invoke() =
        repository.consultationApi.reserveDoctorWithAttachments(
            doctorId = request.doctorUSID.toRequestBody(),
            bookingType = bookingType.toRequestBody(),
            consultationChannel = request.consultationType.type.lowercase().toRequestBody(),
            timeSlotId = (request as? InitAppointmentRequest.Schedule)?.timeSlotId?.let {
                // Reached only for a Schedule request. For any other request type the time slot
                // part is sent empty (the API's part is not nullable).
                it.toRequestBody()
            } ?: "".toRequestBody(),
            patientIntake = Gson().toJson(intake).toRequestBody("application/json".toMediaType()),
            attachments = attachments
        )
}
