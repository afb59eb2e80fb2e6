/*
 * Holds a session id and new-PIN request body fixed at construction, so every invoke resends the
 * same verification through the repository's auth API.
 */
package app.auth

import com.google.gson.JsonElement
import com.galvara.core.model.auth.VerifyNewPINRequestModel
import retrofit2.Response

class VerifyNewPinCall(
    private val repository: AuthRepository,
    private val sessionId: String,
    private val request: VerifyNewPINRequestModel
) {
    suspend operator fun invoke(): Response<JsonElement> =
        repository.authApi.verifyNewPIN(1, 1, sessionId, request)
}
