/*
 * Maps the legacy rating response to Success only when its message equals
 * APPOINTMENT_RATED_SUCCEEDED.
 */
package app.consultation

import com.galvara.core.model.consultation.LegacyRatingConsultationResponse
import app.core.JsonSerializer
import result.Failure
import result.Result
import app.core.mapper.AbstractPipeline
import result.Success

internal class LegacyRatingConsultationMapper(
    apiCall: JsonSerializer<*>
) : AbstractPipeline<LegacyRatingConsultationResponse, Unit>(
    apiCall
) {

    override fun convertResponse(data: LegacyRatingConsultationResponse): Result<Unit> {
        val httpResponse = data
        // Exact, case-sensitive match; any other message becomes a plain Exception carrying that
        // message text.
        return if (httpResponse.message == "APPOINTMENT_RATED_SUCCEEDED") {
            Success(Unit)
        } else {
            Failure(Exception(httpResponse.message))
        }
    }
}
