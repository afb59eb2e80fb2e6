/*
 * Holds the single failure for polling an insurance code result, an invalid queue ID, as a
 * singleton tagged with the matching ExceptionType.
 */
package com.galvara.core.model.payment.exception

import com.galvara.core.model.BusinessException
import com.galvara.core.model.payment.exception.PollingInsuranceCodeResultException.ExceptionType.INVALID_QUEUE_ID

sealed class PollingInsuranceCodeResultException(val exceptionType: ExceptionType) : BusinessException() {
    object InvalidQueueIdException : PollingInsuranceCodeResultException(INVALID_QUEUE_ID)
    enum class ExceptionType {
        INVALID_QUEUE_ID
    }
}
