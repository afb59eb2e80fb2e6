/*
 * Maps a rating response to Success(Unit) on RatingConsultationSuccess and to a Failure holding a
 * new RatingConsultException on RatingConsultationFailed, without reading any fields of either
 * variant.
 */
package app.consultation

import com.galvara.core.model.consultation.RatingConsultationResponse
import com.galvara.core.model.consultation.exception.RatingConsultResponseException
import app.core.JsonSerializer
import result.Failure
import result.Result
import app.core.mapper.AbstractPipeline
import result.Success

internal class RatingConsultationMapper(
    apiCall: JsonSerializer<*>
) : AbstractPipeline<RatingConsultationResponse, Unit>(
    apiCall
) {

    override fun convertResponse(data: RatingConsultationResponse): Result<Unit> {
        // Exhaustive over both subtypes with no else, so a new variant must be handled here before
        // it compiles.
        return when (data) {
            is RatingConsultationResponse.RatingConsultationSuccess -> {
                Success(Unit)
            }
            is RatingConsultationResponse.RatingConsultationFailed -> {
                Failure(RatingConsultResponseException.RatingConsultException())
            }
        }
    }
}
