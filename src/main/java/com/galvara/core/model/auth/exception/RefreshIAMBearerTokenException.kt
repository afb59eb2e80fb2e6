/*
 * Failure for refreshing an IAM bearer token; @Keep stops shrinking from removing or renaming the
 * types.
 */
package com.galvara.core.model.auth.exception

import androidx.annotation.Keep
import com.galvara.core.model.BusinessException

@Keep
sealed class RefreshIAMBearerTokenException(val exceptionType: ExceptionType) : BusinessException() {
    @Keep
    enum class ExceptionType {
        INVALID_IAM_REFRESH_TOKEN
    }

    @Keep
    object InvalidIAMRefreshTokenException : RefreshIAMBearerTokenException(ExceptionType.INVALID_IAM_REFRESH_TOKEN)
}
