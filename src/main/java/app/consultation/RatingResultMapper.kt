/*
 * Converts a rating response into a Result. The success subtype gives a Unit success, and the
 * failed subtype gives a failure with a new RatingConsultException.
 */
package app.consultation

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2 as Result
import com.galvara.core.model.consultation.RatingConsultationResponse
import com.galvara.core.model.consultation.exception.RatingConsultResponseException

class RatingResultMapper constructor(json: JsonSerializer<*>) :
    AbstractPipeline<Any, Any?>(json) {

    /**
     * The cast throws ClassCastException on other input, and the when has no else branch to catch
     * it.
     */
    override fun convertResponse(data: Any): Result<Unit> =
        when (data as RatingConsultationResponse) {
            is RatingConsultationResponse.RatingConsultationSuccess -> Result.Success(Unit)
            is RatingConsultationResponse.RatingConsultationFailed -> Result.Failure(
                RatingConsultResponseException.RatingConsultException()
            )
        }
}
