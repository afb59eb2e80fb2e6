package app.consultation2

import com.galvara.core.model.appointment.InitAppointmentRequest
import com.galvara.core.model.consultation.RatingConsultationRequest
import com.galvara.core.model.consultation.faceverification.FaceVerificationRequest
import com.google.gson.JsonElement
import result.Result2

/**
 * The consultation calls as the network answers them (JSON bodies); ConsultationRepository
 * serves them and app.consultation.ConsultationRepositoryImpl maps the bodies.
 */
interface ConsultationDataSource {
    /** Cancels the booking. */
    suspend fun fetchConsultation(consultationId: String): Result2<JsonElement?>

    /** Confirms the follow-up. */
    suspend fun fetchConsultationDetails(consultationId: String): Result2<JsonElement?>

    /** The due-date follow-up payment summary. */
    suspend fun fetchConsultationStatus(consultId: String): Result2<JsonElement?>

    /** The self-paid follow-up payment summary. */
    suspend fun fetchConsultationNotes(consultationId: String): Result2<JsonElement?>

    /** The consultation payment summary. */
    suspend fun fetchConsultationSummary(consultationId: String): Result2<JsonElement?>

    /** The session info; done picks the new endpoint. */
    suspend fun updateConsultationFlag(consultationId: String, done: Boolean): Result2<JsonElement?>

    suspend fun createAppointment(request: InitAppointmentRequest): Result2<JsonElement?>

    suspend fun reserveAppointment(request: InitAppointmentRequest): Result2<JsonElement?>

    suspend fun rateConsultation(request: RatingConsultationRequest): Result2<JsonElement?>

    suspend fun verifyFace(idCard: String, request: FaceVerificationRequest, logout: Boolean): Result2<JsonElement?>
}
