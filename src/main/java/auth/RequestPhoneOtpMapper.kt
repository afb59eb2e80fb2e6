/*
 * Maps a phone-OTP request response to a Success holding a RequestPhoneOtp built from its token
 * and refCode, or to a Failure for an invalid session or an OTP that could not be sent.
 */
package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.auth.RequestPhoneOtp
import com.galvara.core.model.auth.RequestPhoneOtpResponse
import com.galvara.core.model.auth.exception.RequestPhoneOtpException
import result.Failure
import result.Result2
import result.Success

class RequestPhoneOtpMapper(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<Any, Any>(jsonSerializer) {

    override fun convertResponse(data: Any): Result2<Any> {
        // Any other data type makes the cast throw, and with no else branch every
        // RequestPhoneOtpResponse subtype needs a branch here.
        return when (val response = data as RequestPhoneOtpResponse) {
            is RequestPhoneOtpResponse.RequestPhoneOtpData -> Success(
                value = RequestPhoneOtp(response.token, response.refCode)
            )
            is RequestPhoneOtpResponse.InvalidSessionRequestPhoneOTPError -> Failure(
                RequestPhoneOtpException.InvalidSessionException
            )
            is RequestPhoneOtpResponse.UnableToSendOtpRequestPhoneOTPError -> Failure(
                RequestPhoneOtpException.UnableToSendOtpException
            )
        }
    }
}
