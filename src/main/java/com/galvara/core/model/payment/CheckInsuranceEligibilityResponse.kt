/*
 * Models the possible results of an insurance eligibility check as a sealed hierarchy. Each
 * subclass passes a ResponseType whose string is its JSON "__type" label. The converter in this
 * package maps those labels to subclasses, so a new result needs a subclass, a ResponseType
 * constant and a matching withSubtype registration there.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.Json

sealed class CheckInsuranceEligibilityResponse(@Json(name = "__type") val responseType: ResponseType) {
    data class Eligible(val token: String, val coverageAmount: Double, val coverageDiscount: CoverageDiscount?) : CheckInsuranceEligibilityResponse(ResponseType.ELIGIBLE) {
        /**
         * Discount attached to an eligible result. Its Type string is the "__type" label that the
         * converter uses to choose Percentage or FixedAmount.
         */
        sealed class CoverageDiscount(@Json(name = "__type") val type: Type, open val discountAmount: Double) {
            enum class Type(val type: String) {
                /**
                 * FIXED_AMOUNT's wire label is "FixAmount", not the constant's name, so incoming
                 * JSON must use that exact spelling.
                 */
                PERCENTAGE("Percentage") , FIXED_AMOUNT("FixAmount")
            }

            data class Percentage(val value: Int, override val discountAmount: Double): CoverageDiscount(Type.PERCENTAGE, discountAmount)
            data class FixedAmount(override val discountAmount: Double): CoverageDiscount(Type.FIXED_AMOUNT, discountAmount)

        }
    }

    data class NotEligible(
        @Json(name = "failType") val reason: Reason,
        val displayTitle: String,
        val displayMessage: String
    ) : CheckInsuranceEligibilityResponse(ResponseType.NOT_ELIGIBLE) {
        enum class Reason(val failType: String) {
            @Json(name = "PrivilegeExpired")
            PRIVILEGE_EXPIRED("PrivilegeExpired"),

            @Json(name = "PrivilegeDisabled")
            PRIVILEGE_DISABLED("PrivilegeDisabled"),

            @Json(name = "PrivilegeNotFound")
            PRIVILEGE_NOT_FOUND("PrivilegeNotFound"),

            @Json(name = "ExceedQuotaPerDay")
            EXCEED_QUOTA_PER_DAY("ExceedQuotaPerDay"),

            @Json(name = "BindingExpired")
            BINDING_EXPIRED("BindingExpired"),

            @Json(name = "BindingNotFound")
            BINDING_NOT_FOUND("BindingNotFound"),

            @Json(name = "BindingDisabled")
            BINDING_DISABLED("BindingDisabled"),

            @Json(name = "NotApplicable")
            NOT_APPLICABLE("NotApplicable"),

            @Json(name = "InvalidBinding")
            INVALID_BINDING("InvalidBinding"),

            @Json(name = "KycInfoNotFound")
            KYC_INFO_NOT_FOUND("KycInfoNotFound"),

            @Json(name = "PrescriptionExpired")
            PRESCRIPTION_EXPIRED("PrescriptionExpired"),

            @Json(name = "BookingTooFar")
            BOOKING_TOO_FAR("BookingTooFar"),

            @Json(name = "ExceedQuotaLimit")
            EXCEED_QUOTA_LIMIT("ExceedQuotaLimit"),

            @Json(
                name = "Others"
            )
            OTHERS("Others")
        }
    }

    data class KYCRequired(val sessionId: String, val sessionUrl: String): CheckInsuranceEligibilityResponse(ResponseType.KYC_REQUIRED)

    data class ServiceUnavailable(
        val displayTitle: String,
        val displayMessage: String
    ) : CheckInsuranceEligibilityResponse(ResponseType.SERVICE_UNAVAILABLE)

    /**
     * Each type string is the label the converter registers. For example, a payload with "__type":
     * "KycNeeded" decodes to KYCRequired, and "PreconditionFailed" decodes to NotEligible.
     */
    enum class ResponseType(val type: String) {
        ELIGIBLE("CoverageToken"), NOT_ELIGIBLE("PreconditionFailed"), SERVICE_UNAVAILABLE("ServiceUnavailable"), KYC_REQUIRED("KycNeeded")
    }

}
