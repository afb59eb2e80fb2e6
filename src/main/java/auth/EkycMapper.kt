package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.ekyc.EKYCResponse
import com.galvara.core.model.ekyc.exception.EKYCException
import result.Failure
import result.Result2
import result.Success

class EkycMapper(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<Any, Any>(jsonSerializer) {

    override fun convertResponse(data: Any): Result2<Any> {
        // A completed check succeeds with Unit. A required one fails with an exception carrying
        // the session id and session URL, the latter passed as sessionUrl.
        return when (val response = data as EKYCResponse) {
            is EKYCResponse.KYCCompleted -> {
                Success(
                    value = Unit
                )
            }
            is EKYCResponse.KYCRequired -> {
                Failure(
                    EKYCException.EKYCRequiredException(
                        sessionId = response.sessionId,
                        sessionUrl = response.sessionUrl
                    )
                )
            }
        }
    }

}
