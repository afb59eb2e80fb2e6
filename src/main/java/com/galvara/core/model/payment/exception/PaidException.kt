/*
 * Covers the failures of completing a payment: missing selections, a rejected payment that may or
 * may not be retried, and an amount below a limit. The enum constant's name, from its default
 * toString, is passed to BusinessException's constructor, so every subclass supplies it.
 * Singletons cover the fixed cases, and the two retry failures are data classes carrying error
 * text.
 */
package com.galvara.core.model.payment.exception

import com.galvara.core.model.BusinessException
import com.galvara.core.model.payment.exception.PaidException.ExceptionType.PAYMENT_FAILURE_RETRY_ALLOWED
import com.galvara.core.model.payment.exception.PaidException.ExceptionType.PAYMENT_FAILURE_RETRY_NOT_ALLOWED
import com.galvara.core.model.payment.exception.PaidException.ExceptionType.PAYMENT_LOWER_THAN_LIMIT_ERROR
import com.galvara.core.model.payment.exception.PaidException.ExceptionType.UNSELECTED_PRIMARY_PAYMENT
import com.galvara.core.model.payment.exception.PaidException.ExceptionType.UNSELECTED_SECONDARY_PAYMENT
import com.galvara.core.model.payment.exception.PaidException.ExceptionType.UNSELECTED_SHIPPING_ADDRESS

sealed class PaidException(val exceptionType: ExceptionType) : BusinessException(exceptionType.toString()) {
    object UnselectedPrimaryPaymentException : PaidException(UNSELECTED_PRIMARY_PAYMENT)
    object UnselectedSecondaryPaymentException : PaidException(UNSELECTED_SECONDARY_PAYMENT)
    object UnselectedShippingAddressException : PaidException(UNSELECTED_SHIPPING_ADDRESS)
    /**
     * The error defaults to an empty string, and as a data class two instances are equal when
     * their error strings match.
     */
    data class PaymentFailureRetryNotAllowed(val error: String = "") : PaidException(
        PAYMENT_FAILURE_RETRY_NOT_ALLOWED
    )

    data class PaymentFailureRetryAllowed(val error: String = "") : PaidException(PAYMENT_FAILURE_RETRY_ALLOWED)

    object PaymentLowerThanLimitError : PaidException(PAYMENT_LOWER_THAN_LIMIT_ERROR)
    enum class ExceptionType {
        UNSELECTED_PRIMARY_PAYMENT,
        UNSELECTED_SECONDARY_PAYMENT,
        UNSELECTED_SHIPPING_ADDRESS,
        PAYMENT_FAILURE_RETRY_NOT_ALLOWED,
        PAYMENT_FAILURE_RETRY_ALLOWED,
        PAYMENT_LOWER_THAN_LIMIT_ERROR
    }
}
