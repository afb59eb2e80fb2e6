/*
 * Lists the two ways booking an instant appointment can fail, as singleton BusinessException
 * subclasses whose exceptionType tag mirrors the subclass, so callers can branch on either.
 */
package com.galvara.core.model.payment.exception

import com.galvara.core.model.BusinessException
import com.galvara.core.model.payment.exception.BookInstantAppointmentException.ExceptionType.INVALID_ORDER_NUMBER
import com.galvara.core.model.payment.exception.BookInstantAppointmentException.ExceptionType.INVALID_PAID_TOKEN

sealed class BookInstantAppointmentException(val exceptionType: ExceptionType) : BusinessException() {
    object InvalidOrderNumberException : BookInstantAppointmentException(INVALID_ORDER_NUMBER)
    object InvalidPaidTokenException : BookInstantAppointmentException(INVALID_PAID_TOKEN)
    enum class ExceptionType {
        INVALID_PAID_TOKEN, INVALID_ORDER_NUMBER
    }
}
