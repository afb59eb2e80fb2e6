/*
 * Sends a PIN verification for the stored session id and request body through the repository's
 * auth API, so repeated invokes resend it unchanged.
 */
package app.auth

import com.google.gson.JsonElement
import com.galvara.core.model.auth.VerifyPINRequestModel
import retrofit2.Response

class VerifyPinCall(
    private val repository: AuthRepository,
    private val sessionId: String,
    private val request: VerifyPINRequestModel
) {
    suspend operator fun invoke(): Response<JsonElement> =
        repository.authApi.verifyPIN(1, 1, sessionId, request)

}
