/*
 * Phone OTP validation failures, for an invalid OTP or an invalid session, each a singleton tagged
 * by `exceptionType`.
 */
package com.galvara.core.model.auth.exception

import androidx.annotation.Keep
import com.galvara.core.model.BusinessException

@Keep
sealed class ValidatePhoneOtpException(val exceptionType: ExceptionType) : BusinessException() {
    @Keep
    enum class ExceptionType {
        INVALID_SESSION,
        INVALID_OTP
    }

    @Keep
    object InvalidOtpException : ValidatePhoneOtpException(ExceptionType.INVALID_OTP)
    @Keep
    object InvalidSessionException : ValidatePhoneOtpException(ExceptionType.INVALID_SESSION)
}
