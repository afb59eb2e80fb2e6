/*
 * Turns a deserialized legacy-consent acceptance reply into a unit result: a ResponseResult reply
 * becomes Success, and any other reply becomes a Failure carrying a bare Exception with no
 * message.
 */
package agreement

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.tnc.AcceptLegacyConsentResponse
import result.Failure
import result.Result
import result.Success

class AcceptLegacyConsentResponseHandler(jsonSerializer: JsonSerializer<*>) : AbstractPipeline<AcceptLegacyConsentResponse, Unit>(jsonSerializer) {
    override fun convertResponse(data: AcceptLegacyConsentResponse): Result<Unit> {
        return when (data) {
            is AcceptLegacyConsentResponse.ResponseResult -> Success(Unit)
            else -> Failure(Exception())
        }
    }
}
