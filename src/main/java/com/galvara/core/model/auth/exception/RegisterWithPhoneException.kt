/*
 * Phone registration failures, for a bad session or a bad OTP, each a singleton tagged by
 * `exceptionType`.
 */
package com.galvara.core.model.auth.exception

import androidx.annotation.Keep
import com.galvara.core.model.BusinessException

@Keep
sealed class RegisterWithPhoneException(val exceptionType: ExceptionType) : BusinessException() {
    @Keep
    enum class ExceptionType {
        INVALID_SESSION,
        INVALID_OTP
    }

    @Keep
    object InvalidSessionException : RegisterWithPhoneException(ExceptionType.INVALID_SESSION)
    @Keep
    object InvalidOtpException : RegisterWithPhoneException(ExceptionType.INVALID_OTP)
}
