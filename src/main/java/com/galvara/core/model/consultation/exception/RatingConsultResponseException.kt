/*
 * A business error for posting a consultation rating. RatingConsultException is a class, so each
 * throw creates a new instance.
 */
package com.galvara.core.model.consultation.exception

import com.galvara.core.model.BusinessException

sealed class RatingConsultResponseException(
    val exceptionType: ExceptionType
) : BusinessException() {

    class RatingConsultException : RatingConsultResponseException(ExceptionType.POST_CONSULT_FAILURE)

    enum class ExceptionType {
        POST_CONSULT_FAILURE
    }
}
