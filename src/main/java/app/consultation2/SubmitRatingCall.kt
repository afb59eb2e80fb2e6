/*
 * Sends a rating request to the consultation API unchanged and returns whatever that call returns.
 */
package app.consultation2

import com.galvara.core.model.consultation.RatingConsultationRequest

internal class SubmitRatingCall(
    private val repository: ConsultationRepository,
    private val request: RatingConsultationRequest
) {
    suspend operator fun invoke() = repository.consultationApi.submitRating(request)
}
