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
    suspend fun cancelBooking(consultationId: String): Result2<JsonElement?>

    /** Confirms the follow-up. */
    suspend fun confirmFollowUp(consultationId: String): Result2<JsonElement?>

    /** The due-date follow-up payment summary. */
    suspend fun getFollowUpDueDatePaymentSummary(consultationId: String): Result2<JsonElement?>

    /** The self-paid follow-up payment summary. */
    suspend fun getFollowUpSelfPaymentSummary(consultationId: String): Result2<JsonElement?>

    /** The consultation payment summary. */
    suspend fun getPaymentSummary(consultationId: String): Result2<JsonElement?>

    /** The session info; isNewSession picks the new endpoint. */
    suspend fun getSessionInfo(consultationId: String, isNewSession: Boolean): Result2<JsonElement?>

    suspend fun createAppointment(request: InitAppointmentRequest): Result2<JsonElement?>

    suspend fun reserveAppointment(request: InitAppointmentRequest): Result2<JsonElement?>

    suspend fun rateConsultation(request: RatingConsultationRequest): Result2<JsonElement?>

    suspend fun verifyFace(idCard: String, request: FaceVerificationRequest, logout: Boolean): Result2<JsonElement?>
}
