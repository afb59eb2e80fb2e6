package app.auth

import com.galvara.core.model.auth.RegisterWithPhoneRequestModelV2

/**
 * Session id and request are fixed at construction; every invoke resends both unchanged.
 */
class RegisterWithPhoneCall(
    private val authHolder: AuthRepository,
    private val sessionId: String,
    private val request: RegisterWithPhoneRequestModelV2,
) {
    suspend operator fun invoke() = authHolder.authApi.registerWithPhoneV2(1, 1, sessionId, request)
}
