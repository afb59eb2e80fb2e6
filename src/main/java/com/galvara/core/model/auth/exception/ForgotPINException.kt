/*
 * Sealed hierarchy of forgot-PIN failures, so a `when` over it can be exhaustive without an else
 * branch.
 */
package com.galvara.core.model.auth.exception

import com.galvara.core.model.BusinessException

/**
 * Each singleton subtype passes its own enum value, so `exceptionType` and the subtype always
 * agree.
 */
sealed class ForgotPINException(val exceptionType: ExceptionType) : BusinessException() {
    enum class ExceptionType {
        INVALID_SESSION,
        INVALID_TOKEN,
        INVALID_EMAIL
    }

    object InvalidTokenException : ForgotPINException(ExceptionType.INVALID_TOKEN)
    object InvalidSessionException : ForgotPINException(ExceptionType.INVALID_SESSION)
    object InvalidEmailException : ForgotPINException(ExceptionType.INVALID_EMAIL)
}
