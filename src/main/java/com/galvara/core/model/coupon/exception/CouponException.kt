/*
 * Defines coupon failures as a sealed family of business exceptions, with one singleton object per
 * ExceptionType value. Callers can branch either on the subclass or on exceptionType.
 */
package com.galvara.core.model.coupon.exception

import com.galvara.core.model.BusinessException

sealed class CouponException(val exceptionType: ExceptionType) : BusinessException() {

    /**
     * Each constant here is passed by exactly one object below, so adding a constant means adding
     * its matching object.
     */
    enum class ExceptionType {
        NOT_EXIST, REACH_LIMIT, EXPIRED, NOT_READY, UNABLE_TO_USE, DELIVERY_REQUIRED, UNEXPECTED_CONDITION, DEPARTMENT_DOCTOR_NOT_ELIGIBLE
    }

    /**
     * Being objects, these exceptions are shared instances rather than created anew for each
     * failure.
     */
    object CouponNotExistException : CouponException(ExceptionType.NOT_EXIST)

    object CouponReachLimitException : CouponException(ExceptionType.REACH_LIMIT)

    object CouponExpiredException : CouponException(ExceptionType.EXPIRED)

    object CouponNotReadyException : CouponException(ExceptionType.NOT_READY)

    object CouponUnableToUseException : CouponException(ExceptionType.UNABLE_TO_USE)

    object CouponDeliveryRequiredException : CouponException(ExceptionType.DELIVERY_REQUIRED)

    object CouponUnexpectedConditionException : CouponException(ExceptionType.UNEXPECTED_CONDITION)

    object CouponDoctorDepartmentNotEligibleException :
        CouponException(ExceptionType.DEPARTMENT_DOCTOR_NOT_ELIGIBLE)

}
