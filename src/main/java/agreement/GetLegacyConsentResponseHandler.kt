/*
 * Extracts the consent list from a legacy-consent reply. A ResponseResult gives Success with its
 * data list, and any other reply gives a Failure with a message-less Exception.
 */
package agreement

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.tnc.ConsentData
import com.galvara.core.model.tnc.LegacyConsentResponse
import result.Failure
import result.Result
import result.Success

class GetLegacyConsentResponseHandler(jsonSerializer: JsonSerializer<*>) : AbstractPipeline<LegacyConsentResponse, List<ConsentData>>(jsonSerializer)
{
    override fun convertResponse(data: LegacyConsentResponse): Result<List<ConsentData>>
    {
        return when (data)
        {
            is LegacyConsentResponse.ResponseResult -> Success(data.data)
            else -> Failure(Exception())
        }
    }
}
