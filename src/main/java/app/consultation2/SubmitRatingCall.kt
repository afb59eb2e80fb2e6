package app.consultation2

import com.galvara.core.model.consultation.RatingConsultationRequest

internal class SubmitRatingCall(
    private val services: ConsultationRepository,
    private val request: RatingConsultationRequest
) {
    /**
     * Passes the rating request to the API unchanged.
     */
    suspend operator fun invoke() = services.consultationApi.submitRating(request)
}
