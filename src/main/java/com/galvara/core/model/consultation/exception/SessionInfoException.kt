/*
 * Business errors for session info: consultation not found, session not ready, unauthorized and
 * session finished. Each is a singleton tagged with its ExceptionType. The private constructor
 * lets only these four nested objects extend the class.
 */
package com.galvara.core.model.consultation.exception

import com.galvara.core.model.BusinessException

sealed class SessionInfoException private constructor(
    val exceptionType: ExceptionType
) : BusinessException() {
    object SessionInfoConsultationNotFoundException : SessionInfoException(ExceptionType.CONSULTATION_NOT_FOUND)
    object SessionIsNotReadyException : SessionInfoException(ExceptionType.SESSION_IS_NOT_READY)
    object UnauthorizedException : SessionInfoException(ExceptionType.UNAUTHORIZED)
    object SessionIsFinishedException : SessionInfoException(ExceptionType.SESSION_IS_FINISHED)

    enum class ExceptionType {
        CONSULTATION_NOT_FOUND,
        SESSION_IS_NOT_READY,
        UNAUTHORIZED,
        SESSION_IS_FINISHED
    }
}
