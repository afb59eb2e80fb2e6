/*
 * Phone OTP request failures, for an invalid session or an OTP that could not be sent, each a
 * tagged singleton.
 */
package com.galvara.core.model.auth.exception

import androidx.annotation.Keep
import com.galvara.core.model.BusinessException

@Keep
sealed class RequestPhoneOtpException(val exceptionType: ExceptionType) : BusinessException() {
    @Keep
    enum class ExceptionType {
        INVALID_SESSION,
        UNABLE_TO_SEND_OTP
    }

    @Keep
    object InvalidSessionException : RequestPhoneOtpException(ExceptionType.INVALID_SESSION)
    @Keep
    object UnableToSendOtpException : RequestPhoneOtpException(ExceptionType.UNABLE_TO_SEND_OTP)
}
