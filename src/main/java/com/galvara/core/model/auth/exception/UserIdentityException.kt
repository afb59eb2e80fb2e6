/*
 * Sealed user-identity failures, with one not-found case kept by @Keep.
 */
package com.galvara.core.model.auth.exception

import androidx.annotation.Keep
import com.galvara.core.model.BusinessException

@Keep
sealed class UserIdentityException(val exceptionType: ExceptionType) : BusinessException() {
    @Keep
    enum class ExceptionType {
        NOT_FOUND
    }

    @Keep
    data class IdentityNotFoundException(override val message: String?) : UserIdentityException(ExceptionType.NOT_FOUND)
}
