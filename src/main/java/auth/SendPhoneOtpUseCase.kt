/*
 * Unpacks SendPhoneOtpParams and returns authRepository.requestPhoneOtp for that session and phone
 * number, handing the provider's ioDispatcher to BaseUseCase.
 */
package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.auth.RequestPhoneOtp

class SendPhoneOtpUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRepository,
) : BaseUseCase<Any, RequestPhoneOtp>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(params: Any): Any {
        // Any other params type throws ClassCastException here, before the repository is called.
        val sendPhoneOtpParams = params as SendPhoneOtpParams
        return authRepository.requestPhoneOtp(
            sessionId = sendPhoneOtpParams.sessionId,
            phoneNumber = sendPhoneOtpParams.phoneNumber
        )
    }
}
