/*
 * Models the outcome of verifying checkout information as a sealed set of result types that share
 * a "__type" discriminator in their JSON form. Converter registers each subclass with Moshi's
 * polymorphic factory under the label string of its ResponseType, and reflection-based Kotlin
 * adapters handle the fields of each chosen subtype. Each subclass passes its own fixed
 * ResponseType to the base constructor, so the type property matches the subclass however the
 * object was made. The subtypes differ only in which parts of the checkout they return alongside
 * the token and summary list.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

/**
 * The base constructor takes the discriminator, and only the nested subclasses supply it, each
 * with one fixed constant.
 */
sealed class VerifyCheckoutInfoResponse(
    @Json(name = "__type") val type: ResponseType
) {

    /**
     * Only the ten labels registered here can be decoded; because no default value is set, any
     * other "__type" label makes fromJson throw instead of returning null.
     * KotlinJsonAdapterFactory is added last, so the polymorphic factory answers for the base
     * type, while the reflection adapter builds each subtype and its nested CheckoutInfo and
     * SummaryItemResponse values. For example, a payload with "__type": "InvalidCoupon.ReachLimit"
     * decodes to CouponReachLimit.
     */
    object Converter : JsonSerializer<VerifyCheckoutInfoResponse>() {
        // A new polymorphic adapter is built on every access, keyed by the "__type" field.
        override val adapter: JsonAdapter<VerifyCheckoutInfoResponse>
            get() = Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory
                        .of(VerifyCheckoutInfoResponse::class.java, "__type")
                        .withSubtype(
                            Success::class.java,
                            ResponseType.SUCCESS.type
                        )
                        .withSubtype(
                            DeliveryOptionNotExist::class.java,
                            ResponseType.DELIVERY_OPTION_NOT_EXIST.type
                        )
                        .withSubtype(
                            CouponNotExist::class.java,
                            ResponseType.COUPON_NOT_EXIST.type
                        )
                        .withSubtype(
                            CouponReachLimit::class.java,
                            ResponseType.COUPON_REACH_LIMIT.type
                        )
                        .withSubtype(
                            CouponExpired::class.java,
                            ResponseType.COUPON_EXPIRED.type
                        )
                        .withSubtype(
                            CouponUnableToUse::class.java,
                            ResponseType.COUPON_CAN_NOT_USED.type
                        )
                        .withSubtype(
                            CouponDeliveryInfoRequired::class.java,
                            ResponseType.COUPON_DELIVERY_INFO_REQUIRED.type
                        )
                        .withSubtype(
                            CouponUnexpectedCondition::class.java,
                            ResponseType.COUPON_UNEXPECTED_CONDITION.type
                        )
                        .withSubtype(
                            CouponDoctorDepartmentNotEligible::class.java,
                            ResponseType.COUPON_NOT_ELIGIBLE.type
                        )
                        .withSubtype(
                            CouponCanNotUseWithCoverage::class.java,
                            ResponseType.COUPON_CAN_NOT_USE_WITH_COVERAGE.type
                        )
                )
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(VerifyCheckoutInfoResponse::class.java)
    }

    /**
     * This is the only subtype that carries both a deliveryOption and a coupon, and either may be
     * null.
     */
    data class Success(
        val checkoutToken: String,
        val deliveryOption: CheckoutInfo.DeliveryOption?,
        val coupon: CheckoutInfo.Coupon?,
        val checkoutSummary: List<SummaryItemResponse>
    ) : VerifyCheckoutInfoResponse(ResponseType.SUCCESS)

    /**
     * This subtype keeps the coupon but has no deliveryOption field, so the delivery choice is the
     * part it does not return.
     */
    data class DeliveryOptionNotExist(
        val checkoutToken: String,
        val coupon: CheckoutInfo.Coupon?,
        val checkoutSummary: List<SummaryItemResponse>
    ) : VerifyCheckoutInfoResponse(ResponseType.DELIVERY_OPTION_NOT_EXIST)

    /**
     * Every coupon-failure subtype from here down has the same three fields: the token, an
     * optional deliveryOption and the summary, with no coupon field.
     */
    data class CouponNotExist(
        val checkoutToken: String,
        val deliveryOption: CheckoutInfo.DeliveryOption?,
        val checkoutSummary: List<SummaryItemResponse>
    ) : VerifyCheckoutInfoResponse(ResponseType.COUPON_NOT_EXIST)

    /**
     * It is paired with the label "InvalidCoupon.CouponExpired".
     */
    data class CouponExpired(
        val checkoutToken: String,
        val deliveryOption: CheckoutInfo.DeliveryOption?,
        val checkoutSummary: List<SummaryItemResponse>
    ) : VerifyCheckoutInfoResponse(ResponseType.COUPON_EXPIRED)

    /**
     * The label it is registered under is "InvalidCoupon.ReachLimit", without the "Coupon" word
     * that the class name uses.
     */
    data class CouponReachLimit(
        val checkoutToken: String,
        val deliveryOption: CheckoutInfo.DeliveryOption?,
        val checkoutSummary: List<SummaryItemResponse>
    ) : VerifyCheckoutInfoResponse(ResponseType.COUPON_REACH_LIMIT)

    /**
     * It is paired with COUPON_DELIVERY_INFO_REQUIRED, whose label ends in "DeliveryInfoRequired".
     */
    data class CouponDeliveryInfoRequired(
        val checkoutToken: String,
        val deliveryOption: CheckoutInfo.DeliveryOption?,
        val checkoutSummary: List<SummaryItemResponse>
    ) : VerifyCheckoutInfoResponse(ResponseType.COUPON_DELIVERY_INFO_REQUIRED)

    /**
     * The class name differs from its constant: it is bound to COUPON_CAN_NOT_USED and the label
     * "InvalidCoupon.CannotUsed".
     */
    data class CouponUnableToUse(
        val checkoutToken: String,
        val deliveryOption: CheckoutInfo.DeliveryOption?,
        val checkoutSummary: List<SummaryItemResponse>
    ) : VerifyCheckoutInfoResponse(ResponseType.COUPON_CAN_NOT_USED)

    /**
     * It is paired with the label "InvalidCoupon.UnexpectedCondition".
     */
    data class CouponUnexpectedCondition(
        val checkoutToken: String,
        val deliveryOption: CheckoutInfo.DeliveryOption?,
        val checkoutSummary: List<SummaryItemResponse>
    ) : VerifyCheckoutInfoResponse(ResponseType.COUPON_UNEXPECTED_CONDITION)

    /**
     * The class name differs from its constant: it is bound to COUPON_NOT_ELIGIBLE, whose label is
     * "InvalidCoupon.DepartmentClinicDoctorNotEligible".
     */
    data class CouponDoctorDepartmentNotEligible(
        val checkoutToken: String,
        val deliveryOption: CheckoutInfo.DeliveryOption?,
        val checkoutSummary: List<SummaryItemResponse>
    ) : VerifyCheckoutInfoResponse(ResponseType.COUPON_NOT_ELIGIBLE)

    /**
     * It is paired with COUPON_CAN_NOT_USE_WITH_COVERAGE and its label
     * "InvalidCoupon.CannotUseCouponWithCoverage".
     */
    data class CouponCanNotUseWithCoverage(
        val checkoutToken: String,
        val deliveryOption: CheckoutInfo.DeliveryOption?,
        val checkoutSummary: List<SummaryItemResponse>
    ) : VerifyCheckoutInfoResponse(ResponseType.COUPON_CAN_NOT_USE_WITH_COVERAGE)

    /**
     * Each constant's type string is the label that Converter registers, and each constant belongs
     * to exactly one subclass. Adding a constant therefore also needs a new subclass and a
     * matching withSubtype call.
     */
    enum class ResponseType(val type: String) {
        // This is the only label without a dotted prefix; every failure label starts with either
        // "InvalidDeliveryOption." or "InvalidCoupon.".
        SUCCESS("Success"),
        DELIVERY_OPTION_NOT_EXIST("InvalidDeliveryOption.DeliveryOptionNotExist"),
        COUPON_NOT_EXIST("InvalidCoupon.CouponNotExist"),
        COUPON_EXPIRED("InvalidCoupon.CouponExpired"),
        COUPON_REACH_LIMIT("InvalidCoupon.ReachLimit"),
        COUPON_CAN_NOT_USED("InvalidCoupon.CannotUsed"),
        COUPON_DELIVERY_INFO_REQUIRED("InvalidCoupon.DeliveryInfoRequired"),
        COUPON_UNEXPECTED_CONDITION("InvalidCoupon.UnexpectedCondition"),
        COUPON_NOT_ELIGIBLE("InvalidCoupon.DepartmentClinicDoctorNotEligible"),
        COUPON_CAN_NOT_USE_WITH_COVERAGE("InvalidCoupon.CannotUseCouponWithCoverage")
    }
}
