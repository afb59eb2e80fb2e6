package app.auth

import com.google.gson.JsonElement
import com.galvara.core.model.auth.ValidateOTPRequestModel
import retrofit2.Response

class ValidatePhoneOtpCall(
    private val repository: AuthRepository,
    private val sessionId: String,
    private val request: ValidateOTPRequestModel
) {
    /**
     * The session id and body are fixed at construction, so repeated invokes resend the same
     * validation.
     */
    suspend operator fun invoke(): Response<JsonElement> =
        repository.authApi.validatePhoneOtp(1, sessionId, request)

}
