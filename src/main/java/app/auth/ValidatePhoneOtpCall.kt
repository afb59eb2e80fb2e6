package app.auth

import com.google.gson.JsonElement
import com.galvara.core.model.auth.ValidateOTPRequestModel
import retrofit2.Response

class ValidatePhoneOtpCall(
    private val repository: AuthRepository,
    private val phoneNumber: String,
    private val request: ValidateOTPRequestModel
) {
    /**
     * The phone number and body are fixed at construction, so repeated invokes resend the same
     * validation.
     */
    suspend operator fun invoke(): Response<JsonElement> =
        repository.authApi.validatePhoneOtp(1, phoneNumber, request)

}
