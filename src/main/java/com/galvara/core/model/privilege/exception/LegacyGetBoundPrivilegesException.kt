/*
 * Sealed business error for loading bound privileges; its one nested subclass carries
 * GET_BOUND_PRIVILEGES_FAILURE, so callers can branch on exceptionType.
 */
package com.galvara.core.model.privilege.exception

import com.galvara.core.model.BusinessException

sealed class LegacyGetBoundPrivilegesException private constructor(val exceptionType: ExceptionType) : BusinessException() {
    class LegacyGetBoundPrivilegesExceptionFailure : LegacyGetBoundPrivilegesException(ExceptionType.GET_BOUND_PRIVILEGES_FAILURE)

    enum class ExceptionType {
        GET_BOUND_PRIVILEGES_FAILURE
    }
}
