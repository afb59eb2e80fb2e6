/*
 * Defines the business errors a prescription payment summary can raise. Each is a singleton object
 * tagged with one ExceptionType value, so callers can branch on either the subtype or its tag.
 */
package com.galvara.core.model.prescription

import com.galvara.core.model.BusinessException

sealed class PrescriptionPaymentSummaryException(val exceptionType: ExceptionType) :
    BusinessException() {

    object PrescriptionSummaryExpiredException :
        PrescriptionPaymentSummaryException(ExceptionType.PRESCRIPTION_EXPIRED)

    object PrescriptionSummaryRefCodeNotFoundException :
        PrescriptionPaymentSummaryException(ExceptionType.REF_CODE_NOT_FOUND)

    object PrescriptionSummaryInvalidUserException :
        PrescriptionPaymentSummaryException(ExceptionType.INVALID_USER)

    object PrescriptionSummaryAlreadyPaidException :
        PrescriptionPaymentSummaryException(ExceptionType.ALREADY_PAID)

    object PrescriptionSummaryInvalidDataException :
        PrescriptionPaymentSummaryException(ExceptionType.INVALID_DATA)

    /**
     * Each value is used by exactly one of the five objects above, so a tag and its subtype always
     * identify each other.
     */
    enum class ExceptionType {
        REF_CODE_NOT_FOUND, ALREADY_PAID, INVALID_DATA, INVALID_USER, PRESCRIPTION_EXPIRED
    }
}
