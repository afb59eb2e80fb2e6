/*
 * Wraps a rating request so it can be passed to RatingConsultationUseCase.
 */
package app.consultation

import com.galvara.core.model.consultation.RatingConsultationRequest

data class RatingConsultationParams(
    val request: RatingConsultationRequest
) {
    override fun toString(): String = "Params(request=$request)"
}
