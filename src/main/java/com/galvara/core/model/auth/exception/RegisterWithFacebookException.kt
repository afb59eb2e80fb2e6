/*
 * Failure for Facebook registration, with one invalid-OIDC case whose enum tag matches its
 * subtype.
 */
package com.galvara.core.model.auth.exception

import androidx.annotation.Keep
import com.galvara.core.model.BusinessException

@Keep
sealed class RegisterWithFacebookException(val exceptionType: ExceptionType) : BusinessException() {
    @Keep
    enum class ExceptionType {
        INVALID_OIDC
    }

    @Keep
    object InvalidOidcException : RegisterWithFacebookException(ExceptionType.INVALID_OIDC)
}
