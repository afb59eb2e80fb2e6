/*
 * Maps a VerifyPINResponse into a Result2. Valid data becomes Success of an AuthToken carrying the
 * refresh token, the bearer token and the login method. An invalid PIN, an invalid session and a
 * required password change each become a distinct Failure.
 */
package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.auth.AuthToken
import com.galvara.core.model.auth.VerifyPINResponse
import com.galvara.core.model.auth.exception.VerifyPINException

class VerifyPinMapper(
  jsonSerializer: JsonSerializer<*>,
) : AbstractPipeline<Any, Any>(jsonSerializer) {
  override fun convertResponse(data: Any): Result2<Any> {
    // Input of any other type throws ClassCastException instead of producing a Failure.
    val response = data as VerifyPINResponse
    // VerifyPINPasswordChangeRequired is reported as MaxReachInputPINException, so callers see
    // that exception for this case.
    return when (response) {
      is VerifyPINResponse.VerifyPINData -> Success(
        AuthToken(
          refreshToken = response.refreshToken,
          bearerToken = response.bearerToken,
          loginMethod = response.loginMethod,
        ),
      )

      is VerifyPINResponse.VerifyPINInvalidPIN -> Failure(VerifyPINException.InvalidPINException)

      is VerifyPINResponse.VerifyPINInvalidSession -> Failure(VerifyPINException.InvalidSessionException)

      is VerifyPINResponse.VerifyPINPasswordChangeRequired -> Failure(VerifyPINException.MaxReachInputPINException)
    }
  }
}
