/*
 * Converts a ResendVerificationResponse into a Result2<Unit> for a pipeline built on the given
 * JsonSerializer. A ResendSuccess response becomes Success(Unit).
 */
package privilege.verification

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.privilege.binding.ResendVerificationResponse
import result.Result2
import result.Success

class ResendVerificationMapper(serializer: JsonSerializer<*>) : AbstractPipeline<ResendVerificationResponse, Unit>(serializer) {

    override fun convertResponse(data: ResendVerificationResponse): Result2<Unit> {
        return when (data) {
            is ResendVerificationResponse.ResendSuccess -> Success(Unit)
            else -> TODO()
        }
    }

}
