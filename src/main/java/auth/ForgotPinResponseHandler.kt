/*
 * Converts a decoded forgot-PIN response into ResetPINData or a failure, acting as the conversion
 * step of the AbstractPipeline it extends; the JSON serializer is only passed on to that base.
 */
package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.auth.ForgotPINResponse
import com.galvara.core.model.auth.ResetPINData
import com.galvara.core.model.auth.exception.ForgotPINException
import result.Failure
import result.Result2
import result.Success

class ForgotPinResponseHandler(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<ForgotPINResponse, ResetPINData>(jsonSerializer) {

    /**
     * The when expression has no else branch, so it has to cover every subtype of
     * ForgotPINResponse, and a new subtype breaks compilation until it gets a branch.
     */
    override fun convertResponse(data: ForgotPINResponse): Result2<ResetPINData> = when (data) {
        is ForgotPINResponse.ForgotPINSuccess -> {
            // The email outcome keeps the masked address, the expiry in minutes and the
            // forgot-password token.
            Success(
                ResetPINData.ResetPINViaEmail(
                    maskedEmail = data.maskedEmail,
                    expiredInMinute = data.expiredInMinute,
                    forgotPasswordToken = data.forgotPasswordToken
                )
            )
        }
        is ForgotPINResponse.ForgotPINInvalidSession -> {
            // An invalid session becomes a failure that carries only a fixed exception object and
            // no response data.
            Failure(ForgotPINException.InvalidSessionException)
        }
        is ForgotPINResponse.ForgotPINSuccessSMS -> {
            // The SMS outcome carries a masked phone number instead, so callers can tell the
            // channel from the ResetPINData subtype.
            Success(
                ResetPINData.ResetPINViaPhoneNumber(
                    maskedPhoneNumber = data.maskedPhoneNumber,
                    expiredInMinute = data.expiredInMinute,
                    forgotPasswordToken = data.forgotPasswordToken
                )
            )
        }
    }
}
