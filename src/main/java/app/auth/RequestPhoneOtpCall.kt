package app.auth

import com.google.gson.JsonElement
import retrofit2.Response

class RequestPhoneOtpCall(
    private val repository: AuthRepository,
    private val sessionId: String
) {
    /**
     * Each invoke sends a fresh request for the session id stored here.
     */
    suspend operator fun invoke(): Response<JsonElement> =
        repository.authApi.requestPhoneOtp(1, 1, sessionId)
}
