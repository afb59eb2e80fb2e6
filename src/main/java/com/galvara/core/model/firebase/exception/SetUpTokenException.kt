/*
 * Declares a sealed BusinessException for set-up token failures, with each subclass tagged by an
 * ExceptionType value.
 */
package com.galvara.core.model.firebase.exception

import com.galvara.core.model.BusinessException

sealed class SetUpTokenException(
    val exceptionType: ExceptionType
) : BusinessException() {

    enum class ExceptionType {
        SET_UP_TOKEN_FAILURE
    }

    class SetUpTokenExceptionFailure : SetUpTokenException(ExceptionType.SET_UP_TOKEN_FAILURE)
}
