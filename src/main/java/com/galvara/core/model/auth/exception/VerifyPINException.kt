/*
 * PIN verification failures, for an invalid session, a wrong PIN or reaching the input maximum,
 * each a singleton tagged by `exceptionType`.
 */
package com.galvara.core.model.auth.exception

import androidx.annotation.Keep
import com.galvara.core.model.BusinessException

@Keep
sealed class VerifyPINException(val exceptionType: ExceptionType) : BusinessException() {
    @Keep
    enum class ExceptionType {
        INVALID_SESSION,
        INVALID_PIN,
        MAX_REACH
    }

    @Keep
    object InvalidSessionException : VerifyPINException(ExceptionType.INVALID_SESSION)
    @Keep
    object InvalidPINException : VerifyPINException(ExceptionType.INVALID_PIN)

    /**
     * No count or limit is stored here; the throwing code decides when this case applies.
     */
    @Keep
    object MaxReachInputPINException : VerifyPINException(ExceptionType.MAX_REACH)
}
