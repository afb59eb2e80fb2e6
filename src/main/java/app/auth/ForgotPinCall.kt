/*
 * Binds a session id and forgot-PIN request body, then sends both through the repository's auth
 * API on each invoke.
 */
package app.auth

import com.galvara.core.model.auth.ForgotPINRequestModel
import com.google.gson.JsonElement
import retrofit2.Response

class ForgotPinCall(
    private val repository: AuthRepository,
    private val sessionId: String,
    private val request: ForgotPINRequestModel
) {
    suspend operator fun invoke(): Response<JsonElement> =
        repository.authApi.forgotPIN(sessionId, request)
}
