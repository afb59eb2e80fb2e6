/*
 * Business errors for face verification: already uploaded, consultation not found, or
 * unauthorized. Each case is a singleton tagged with its ExceptionType. The private constructor
 * lets only these three nested objects extend the class.
 */
package com.galvara.core.model.consultation.exception

import com.galvara.core.model.BusinessException

sealed class FaceVerificationException private constructor(
    val exceptionType: ExceptionType
) : BusinessException() {
    object AlreadyUploadedException : FaceVerificationException(ExceptionType.ALREADY_UPLOADED)
    object ConsultationNotFoundException : FaceVerificationException(ExceptionType.CONSULTATION_NOT_FOUND)
    object UnauthorizedException : FaceVerificationException(ExceptionType.UNAUTHORIZED)

    enum class ExceptionType {
        ALREADY_UPLOADED,
        CONSULTATION_NOT_FOUND,
        UNAUTHORIZED
    }
}
