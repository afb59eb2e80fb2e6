/*
 * Enumerates why a payment summary cannot be loaded or settled, from a missing reference code to
 * an expired prescription. Like the campaign failures, it extends Exception directly, and every
 * subclass maps one to one to an ExceptionType constant. Only the retry-not-allowed case carries
 * data; the rest are shared singletons.
 */
package com.galvara.core.model.payment.exception

import com.galvara.core.model.payment.exception.PaymentSummaryException.ExceptionType.ALREADY_PAID
import com.galvara.core.model.payment.exception.PaymentSummaryException.ExceptionType.INVALID_DATA
import com.galvara.core.model.payment.exception.PaymentSummaryException.ExceptionType.INVALID_USER
import com.galvara.core.model.payment.exception.PaymentSummaryException.ExceptionType.PAYMENT_FAILURE_RETRY_ALLOWED
import com.galvara.core.model.payment.exception.PaymentSummaryException.ExceptionType.PAYMENT_FAILURE_RETRY_NOT_ALLOWED
import com.galvara.core.model.payment.exception.PaymentSummaryException.ExceptionType.PRESCRIPTION_EXPIRED
import com.galvara.core.model.payment.exception.PaymentSummaryException.ExceptionType.REF_CODE_NOT_FOUND
import com.galvara.core.model.payment.exception.PaymentSummaryException.ExceptionType.UNAVAILABLE

sealed class PaymentSummaryException(val exceptionType: ExceptionType) : Exception() {
    object SummaryRefCodeNotFoundException : PaymentSummaryException(REF_CODE_NOT_FOUND)
    object SummaryAlreadyPaidException : PaymentSummaryException(ALREADY_PAID)
    object SummaryInvalidDataException : PaymentSummaryException(INVALID_DATA)
    object SummaryInvalidUserException : PaymentSummaryException(INVALID_USER)
    /**
     * Unlike its counterpart in PaidException, the retry-allowed case carries no text here, so one
     * instance serves every throw.
     */
    object PaymentFailureRetryAllowed : PaymentSummaryException(PAYMENT_FAILURE_RETRY_ALLOWED)
    /**
     * Overriding message makes the supplied string the Throwable message, non-null, and data class
     * equality compares it.
     */
    data class PaymentFailureRetryNotAllowed(override val message: String) :
        PaymentSummaryException(PAYMENT_FAILURE_RETRY_NOT_ALLOWED)

    object SummaryUnavailableException : PaymentSummaryException(UNAVAILABLE)

    object SummaryPrescriptionExpiredException : PaymentSummaryException(PRESCRIPTION_EXPIRED)

    enum class ExceptionType {
        REF_CODE_NOT_FOUND, ALREADY_PAID, INVALID_DATA, INVALID_USER, PAYMENT_FAILURE_RETRY_NOT_ALLOWED, PAYMENT_FAILURE_RETRY_ALLOWED, UNAVAILABLE, PRESCRIPTION_EXPIRED
    }
}
