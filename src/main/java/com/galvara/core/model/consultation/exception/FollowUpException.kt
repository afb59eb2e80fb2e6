/*
 * Business errors for follow-up appointments and their payments. The private constructor limits
 * subclasses to the nested ones. Every case except ConfirmFailed is a singleton object tagged with
 * its ExceptionType, so callers can compare those by identity or branch on exceptionType. The
 * enum's order differs from the order of the declarations, so its ordinals do not follow this
 * list.
 */
package com.galvara.core.model.consultation.exception

import com.galvara.core.model.BusinessException

sealed class FollowUpException private constructor(
    val exceptionType: ExceptionType
) : BusinessException() {

    object FollowUpAppointmentException : FollowUpException(ExceptionType.APPOINTMENT_NOT_FOUND)
    object FollowUpIsAlreadyPaidException : FollowUpException(ExceptionType.ALREADY_PAID)

    object FollowUpInvalidFollowUpStatusException : FollowUpException(ExceptionType.INVALID_FOLLOWUP_STATUS)
    object FollowUpPaymentIsExpireException : FollowUpException(ExceptionType.PAYMENT_IS_EXPIRED)
    object FollowUpPaymentIsNotReadyException : FollowUpException(ExceptionType.PAYMENT_IS_NOT_READY)

    object FollowUpNotFoundException : FollowUpException(ExceptionType.FOLLOW_UP_NOT_FOUND)
    object FollowUpAlreadyExpireException : FollowUpException(ExceptionType.ALREADY_EXPIRED)
    /**
     * Unlike the objects, a new instance is created for each failure. Its equals and hashCode come
     * from type, so two instances with the same type, including two nulls, are equal.
     */
    data class ConfirmFailed(val type: String?) : FollowUpException(ExceptionType.CONFIRM_FAILED)

    enum class ExceptionType {
        APPOINTMENT_NOT_FOUND,
        ALREADY_PAID,
        PAYMENT_IS_NOT_READY,
        PAYMENT_IS_EXPIRED,
        FOLLOW_UP_NOT_FOUND,
        INVALID_FOLLOWUP_STATUS,
        ALREADY_EXPIRED,
        CONFIRM_FAILED
    }
}
