/*
 * Sealed business error for loading privileges; the private constructor limits subclasses to the
 * nested failure type, tagged GET_PRIVILEGES_FAILURE.
 */
package com.galvara.core.model.privilege.exception

import com.galvara.core.model.BusinessException

sealed class LegacyGetPrivilegesException private constructor(
    val exceptionType: ExceptionType
) : BusinessException() {
    class GetPrivilegesExceptionFailure : LegacyGetPrivilegesException(
        ExceptionType.GET_PRIVILEGES_FAILURE
    )

    enum class ExceptionType {
        GET_PRIVILEGES_FAILURE
    }
}
