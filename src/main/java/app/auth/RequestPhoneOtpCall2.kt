package app.auth

import com.galvara.core.model.auth.RequestOTPRequestModel

/**
 * Session id and request are fixed at construction; every invoke resends both unchanged.
 */
class RequestPhoneOtpCall2(
    private val authHolder: AuthRepository,
    private val sessionId: String,
    private val request: RequestOTPRequestModel,
) {
    suspend operator fun invoke() = authHolder.authApi.requestPhoneOtp(1, sessionId, request)
}
