/*
 * Converts a ValidatePhoneOtpResponse into a Result2. Both verified variants, for a non-registered
 * and a registered user, become Success of the matching PhoneOtpVerifiedSuccess carrying the
 * verified token. An invalid OTP and an invalid session become Failures with separate exceptions,
 * so callers can tell them apart.
 */
package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.auth.PhoneOtpVerifiedSuccess
import com.galvara.core.model.auth.ValidatePhoneOtpResponse
import com.galvara.core.model.auth.exception.ValidatePhoneOtpException

class ValidatePhoneOtpMapper(jsonSerializer: JsonSerializer<*>) : AbstractPipeline<Any, Any>(jsonSerializer) {
  override fun convertResponse(data: Any): Result2<Any> {
    // Input of any other type throws ClassCastException rather than producing a Failure.
    val response = data as ValidatePhoneOtpResponse
    // There is no else branch, so every response subtype must be handled here for the code to
    // compile.
    return when (response) {
      is ValidatePhoneOtpResponse.NonRegisterUserData -> Success(
        PhoneOtpVerifiedSuccess.NonRegisterUser(
          validatedOtpToken = response.otpVerifiedToken,
        ),
      )

      is ValidatePhoneOtpResponse.RegisteredUserData -> Success(
        PhoneOtpVerifiedSuccess.RegisteredUser(
          otpVerifiedToken = response.otpVerifiedToken,
        ),
      )

      is ValidatePhoneOtpResponse.ValidatePhoneOtpInvalid -> Failure(ValidatePhoneOtpException.InvalidOtpException)

      is ValidatePhoneOtpResponse.ValidatePhoneOtpInvalidSession -> Failure(ValidatePhoneOtpException.InvalidSessionException)
    }
  }
}
