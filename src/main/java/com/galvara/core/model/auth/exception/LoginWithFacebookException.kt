/*
 * Facebook login failures, kept by @Keep from being removed or renamed by shrinking.
 */
package com.galvara.core.model.auth.exception

import androidx.annotation.Keep
import com.galvara.core.model.BusinessException

@Keep
sealed class LoginWithFacebookException (val exceptionType: ExceptionType) : BusinessException() {
    @Keep
    enum class ExceptionType {
        LOGIN_FAILED
    }

    @Keep
    data class LoginFailedException(override val message: String?) : LoginWithFacebookException(ExceptionType.LOGIN_FAILED)
}
