/*
 * Business errors for a failed payment summary lookup. Each is a singleton object that tags itself
 * with an ExceptionType, so callers can branch on the enum instead of the class.
 */
package com.galvara.core.model.order

import com.galvara.core.model.BusinessException

sealed class OrderPaymentSummaryException(
    val exceptionType: ExceptionType
) : BusinessException() {

    /**
     * One value per failure object below, each passed in by that object.
     */
    enum class ExceptionType {
        ORDER_REF_NOT_FOUND,
        UNAVAILABLE,
        PAYMENT_SUMMARY_TOKEN_NOT_FOUND
    }

    object OrderSummaryUnavailableException : OrderPaymentSummaryException(
        exceptionType = ExceptionType.UNAVAILABLE
    )

    object OrderSummaryOrderRefNotFoundException : OrderPaymentSummaryException(
        exceptionType = ExceptionType.ORDER_REF_NOT_FOUND
    )

    object OrderSummaryPaymentSummaryTokenNotFoundException : OrderPaymentSummaryException(
        exceptionType = ExceptionType.PAYMENT_SUMMARY_TOKEN_NOT_FOUND
    )
}
