/*
 * Mirrors RequestPhoneOtpMapper for the with-user response type. Success and both error cases map
 * to the same RequestPhoneOtp value and RequestPhoneOtpException cases, so callers can handle
 * either flow with one set of branches.
 */
package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.auth.RequestPhoneOtp
import com.galvara.core.model.auth.RequestPhoneOtpWithUserResponse
import com.galvara.core.model.auth.exception.RequestPhoneOtpException
import result.Failure
import result.Result2
import result.Success

class RequestPhoneOtpWithUserMapper(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<Any, Any>(jsonSerializer) {

    override fun convertResponse(data: Any): Result2<Any> {
        // With no else branch, a new RequestPhoneOtpWithUserResponse subtype must be mapped here
        // before this compiles.
        return when (val response = data as RequestPhoneOtpWithUserResponse) {
            is RequestPhoneOtpWithUserResponse.RequestPhoneOtpData -> Success(
                value = RequestPhoneOtp(response.token, response.refCode)
            )
            is RequestPhoneOtpWithUserResponse.InvalidSessionRequestPhoneOtpWithUserError -> Failure(
                RequestPhoneOtpException.InvalidSessionException
            )
            is RequestPhoneOtpWithUserResponse.UnableToSendOtpRequestPhoneOtpWithUserError -> Failure(
                RequestPhoneOtpException.UnableToSendOtpException
            )
        }
    }
}
