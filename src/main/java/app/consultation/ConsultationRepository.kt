/*
 * Declares the consultation calls the app makes, most keyed by consultation id; every result is a
 * Result2 (imported as Result) with a star-projected type, so callers must cast it to the type
 * they expect.
 */
package app.consultation

import result.Result2 as Result
import com.galvara.core.model.appointment.InitAppointmentRequest
import com.galvara.core.model.consultation.RatingConsultationRequest
import com.galvara.core.model.consultation.faceverification.FaceVerificationRequest

/** Consultation calls as ConsultationRepositoryImpl serves them. */
interface ConsultationRepository {
    suspend fun getConsultationPaymentSummary(consultationId: String): Result<*>
    suspend fun getFollowUpSelfPaymentSummary(consultationId: String): Result<*>
    suspend fun getFollowUpDueDatePaymentSummary(consultationId: String): Result<*>
    /**
     * Unlike ConsultationDataSource.getSessionInfo, this takes no isNewSession flag.
     */
    suspend fun getSessionInfo(consultationId: String): Result<*>
    suspend fun rateConsultation(request: RatingConsultationRequest): Result<*>
    suspend fun confirmFollowUp(consultationId: String): Result<*>
    suspend fun cancelBooking(consultationId: String): Result<*>
    /**
     * Takes the consultation id, where ConsultationDataSource.verifyFace takes an id card and a
     * logout flag.
     */
    suspend fun verifyFace(consultationId: String, faceVerificationRequest: FaceVerificationRequest): Result<*>
    suspend fun reserveDoctor(initAppointmentRequest: InitAppointmentRequest): Result<*>
}
