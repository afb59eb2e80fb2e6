/*
 * Turns a legacy rating response into a Result, succeeding only when the server message is exactly
 * the rated-succeeded string.
 */
package app.consultation

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2 as Result
import com.galvara.core.model.consultation.LegacyRatingConsultationResponse

class LegacyRatingResultMapper constructor(json: JsonSerializer<*>) : AbstractPipeline<Any, Any?>(json) {
    override fun convertResponse(data: Any): Result<Unit> {
        val response = data as LegacyRatingConsultationResponse
        return if (response.message == "APPOINTMENT_RATED_SUCCEEDED") {
            Result.Success(Unit)
        } else {
            // Any other message becomes the exception's message.
            Result.Failure(Exception(response.message))
        }
    }
}
