/*
 * Models every outcome of applying a coupon as a sealed class. Only CouponResponse carries data: a
 * token and the discount detail. Each other subclass marks one refusal reason. The "__type" label
 * in ResponseType is what CouponResponseConverter matches to choose the subclass.
 */
package com.galvara.core.model.coupon

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

sealed class Coupon(@Json(name = "__type") val responseType: ResponseType) {
    /**
     * The Gson names equal the property names, so Moshi's reflective adapter reads the same
     * "token" and "couponDetail" keys.
     */
    data class CouponResponse(
        @SerializedName(value = "token") val token: String,
        @SerializedName(value = "couponDetail") val couponDetail: CouponDetail,
    ) : Coupon(ResponseType.SUCCESS)

    class CouponDeliveryInfoRequired : Coupon(ResponseType.DELIVERY_INFO_REQUIRED)

    class CouponNotReady : Coupon(ResponseType.NOT_READY)

    class CouponDoctorDepartmentNotEligible : Coupon(ResponseType.DEPARTMENT_CLINIC_DOCTOR_NOT_ELIGIBLE)

    class CouponUnexpectedCondition : Coupon(ResponseType.UNEXPECTED_CONDITION)

    class CouponUnableToUse : Coupon(ResponseType.UNABLE_TO_USE)

    class CouponNotExist : Coupon(ResponseType.NOT_EXIST)

    class CouponReachLimit : Coupon(ResponseType.REACH_LIMIT)

    class CouponExpired : Coupon(ResponseType.EXPIRED)

    /**
     * Labels are wire values, not enum names: SUCCESS maps to "CouponResult" and UNABLE_TO_USE to
     * "CannotUsed". Renaming a constant leaves decoding unchanged, but editing a string changes
     * which label is accepted.
     */
    enum class ResponseType(val type: String) {
        SUCCESS(type = "CouponResult"),
        NOT_EXIST(type = "NotExist"),
        REACH_LIMIT(type = "ReachLimit"),
        EXPIRED(type = "CouponExpired"),
        NOT_READY(type = "CouponNotReady"),
        UNABLE_TO_USE(type = "CannotUsed"),
        DELIVERY_INFO_REQUIRED(type = "DeliveryInfoRequired"),
        UNEXPECTED_CONDITION(type = "UnexpectedCondition"),
        DEPARTMENT_CLINIC_DOCTOR_NOT_ELIGIBLE(type = "DepartmentClinicDoctorNotEligible"),
        ;
    }
}
