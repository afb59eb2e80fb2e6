/*
 * Sealed login-method lookup failures, each tagged with an ExceptionType.
 */
package com.galvara.core.model.auth.exception

sealed class GetLoginMethodException(val exceptionType: ExceptionType) : Exception() {
    enum class ExceptionType {
        EMPTY_LOGIN_METHOD,
        MISMATCH_LOGIN_METHOD
    }

    /**
     * Objects are shared instances, so the stack trace is captured once, when the object is first
     * initialized, not on each throw.
     */
    object EmptyLoginMethodException : GetLoginMethodException(ExceptionType.EMPTY_LOGIN_METHOD)
    object MismatchLoginMethodException : GetLoginMethodException(ExceptionType.MISMATCH_LOGIN_METHOD)
}
