/*
 * Converts an OIDC forgot-PIN response into ResetPINWithOIDCData, or into one of two failures, as
 * this pipeline's conversion step.
 */
package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.auth.ForgotPINWithOIDCResponse
import com.galvara.core.model.auth.ResetPINWithOIDCData
import com.galvara.core.model.auth.exception.ForgotPINException
import result.Failure
import result.Result2
import result.Success

class ForgotPinWithOidcResponseHandler(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<ForgotPINWithOIDCResponse, ResetPINWithOIDCData>(jsonSerializer) {

    override fun convertResponse(data: ForgotPINWithOIDCResponse): Result2<ResetPINWithOIDCData> = when (data) {
        is ForgotPINWithOIDCResponse.ForgotPINSuccess -> {
            // Unlike the non-OIDC handler, this success keeps only the masked email and expiry
            // minutes, with no forgot-password token.
            Success(
                ResetPINWithOIDCData(
                    maskedEmail = data.maskedEmail,
                    expiredInMinute = data.expiredInMinute
                )
            )
        }
        is ForgotPINWithOIDCResponse.ForgotPINInvalidToken -> {
            // Invalid token and invalid email map to different ForgotPINException objects, so
            // callers can react to each case separately.
            Failure(ForgotPINException.InvalidTokenException)
        }
        is ForgotPINWithOIDCResponse.ForgotPINInvalidEmail -> {
            Failure(ForgotPINException.InvalidEmailException)
        }
    }
}
