package app.auth

import com.galvara.core.model.auth.RequestOTPRequestModel

/**
 * Phone and request are fixed at construction; every invoke resends both unchanged.
 */
class RequestPhoneOtpCall2(
    private val authHolder: AuthRepository,
    private val phone: String,
    private val request: RequestOTPRequestModel,
) {
    suspend operator fun invoke() = authHolder.authApi.requestPhoneOtp(1, phone, request)
}
