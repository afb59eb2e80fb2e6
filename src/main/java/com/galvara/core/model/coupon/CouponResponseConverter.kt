/*
 * Decodes a coupon application response into the right Coupon subclass by its "__type" label. It
 * also registers a second polymorphic factory for the Discount hierarchy, keyed by
 * DiscountCategory strings, so any Discount met while decoding is resolved the same way.
 */
package com.galvara.core.model.coupon

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object CouponResponseConverter : JsonSerializer<Coupon>() {
    /**
     * The getter rebuilds Moshi on every access. Each polymorphic factory only claims its own base
     * type, so the order of the two add calls does not matter. KotlinJsonAdapterFactory, added
     * last, builds the concrete classes. With no default set, an unknown label throws
     * JsonDataException. For example, "ReachLimit" yields CouponReachLimit, while "CouponResult"
     * yields CouponResponse with its token and detail filled.
     */
    override val adapter: JsonAdapter<Coupon> get() =
        Moshi
            .Builder()
            .add(
                PolymorphicJsonAdapterFactory
                    .of(Coupon::class.java, "__type")
                    .withSubtype(Coupon.CouponResponse::class.java, Coupon.ResponseType.SUCCESS.type)
                    .withSubtype(Coupon.CouponNotExist::class.java, Coupon.ResponseType.NOT_EXIST.type)
                    .withSubtype(Coupon.CouponReachLimit::class.java, Coupon.ResponseType.REACH_LIMIT.type)
                    .withSubtype(Coupon.CouponExpired::class.java, Coupon.ResponseType.EXPIRED.type)
                    .withSubtype(Coupon.CouponNotReady::class.java, Coupon.ResponseType.NOT_READY.type)
                    .withSubtype(Coupon.CouponUnableToUse::class.java, Coupon.ResponseType.UNABLE_TO_USE.type)
                    .withSubtype(Coupon.CouponDeliveryInfoRequired::class.java, Coupon.ResponseType.DELIVERY_INFO_REQUIRED.type)
                    .withSubtype(Coupon.CouponUnexpectedCondition::class.java, Coupon.ResponseType.UNEXPECTED_CONDITION.type)
                    .withSubtype(Coupon.CouponDoctorDepartmentNotEligible::class.java, Coupon.ResponseType.DEPARTMENT_CLINIC_DOCTOR_NOT_ELIGIBLE.type),
            ).add(
                PolymorphicJsonAdapterFactory
                    .of(Discount::class.java, "__type")
                    .withSubtype(Discount.DiscountAmount::class.java, DiscountCategory.AMOUNT.type)
                    .withSubtype(Discount.DiscountPercentage::class.java, DiscountCategory.PERCENTAGE.type),
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(Coupon::class.java)
}
