/*
 * PIN-count reset business error whose InvalidAccountException subtype carries a message and fixes
 * exceptionType to INVALID_ACCOUNT.
 */
package com.galvara.core.model.test

import com.galvara.core.model.BusinessException

sealed class ResetIncorrectPinCountException(val exceptionType: ExceptionType) : BusinessException() {
    data class InvalidAccountException(override val message: String) : ResetIncorrectPinCountException(ExceptionType.INVALID_ACCOUNT)

    enum class ExceptionType {
        INVALID_ACCOUNT
    }
}
