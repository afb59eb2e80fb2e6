/*
 * Maps a phone-registration response to a Success holding an AuthToken, or to a Failure carrying a
 * RegisterWithPhoneException for an invalid OTP or an invalid session.
 */
package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.auth.AuthToken
import com.galvara.core.model.auth.RegisterWithPhoneResponse
import com.galvara.core.model.auth.exception.RegisterWithPhoneException
import result.Failure
import result.Result2
import result.Success

class RegisterWithPhoneMapper(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<Any, Any>(jsonSerializer) {

    override fun convertResponse(data: Any): Result2<Any> {
        // The when has no else branch, so adding a RegisterWithPhoneResponse subtype breaks
        // compilation until it is mapped here, and a non-matching data type makes the cast throw.
        return when (val response = data as RegisterWithPhoneResponse) {
            is RegisterWithPhoneResponse.RegisterWithPhoneSuccessResponse -> {
                // AuthToken is built positionally from refresh token, bearer token and login
                // method, so this argument order must match its parameters.
                Success(
                    value = AuthToken(response.refreshToken, response.bearerToken, response.loginMethod)
                )
            }
            is RegisterWithPhoneResponse.RegisterWithPhoneInvalidOtpError -> {
                Failure(RegisterWithPhoneException.InvalidOtpException)
            }
            is RegisterWithPhoneResponse.RegisterWithPhoneInvalidSessionError -> {
                Failure(RegisterWithPhoneException.InvalidSessionException)
            }
        }
    }
}
