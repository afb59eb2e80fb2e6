/*
 * Models the outcomes of an employee benefit eligibility check as one closed set of subtypes, each
 * fixing its own ResponseType when constructed. Only the eligible case carries a coverage token,
 * amount and data. The generic error carries a message, and the ineligible case carries three
 * display strings. The other error cases carry nothing but their type.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * responseType is named "__type" for Moshi, the same key the converter reads to pick a subtype;
 * because every subclass passes a distinct fixed constant, branching on this value and branching
 * on the Kotlin type give the same result.
 */
sealed class CheckEmployeeBenefitEligibilityResponse(@Json(name = "__type") val responseType: ResponseType) {

    data class EligibleEmployeeBenefitResponse(
        @SerializedName("coverageToken") val coverageToken: String,
        @SerializedName("coverageAmount") val coverageAmount: Double,
        @SerializedName("data") val data: CoverageTokenDataResponse
    ) : CheckEmployeeBenefitEligibilityResponse(ResponseType.ELIGIBLE_EMPLOYEE_BENEFIT)

    data class CheckEmployeeBenefitEligibilityErrorResponse(@SerializedName("msg") val msg: String) :
        CheckEmployeeBenefitEligibilityResponse(ResponseType.ERROR)

    /**
     * These field-less error cases are plain classes rather than data classes, so equality is by
     * identity and two decoded instances never compare equal.
     */
    class CheckEmployeeBenefitEligibilityPrivilegeLimitReachErrorResponse : CheckEmployeeBenefitEligibilityResponse(
        ResponseType.PRIVILEGE_LIMIT_REACH_ERROR
    )

    class CheckEmployeeBenefitEligibilityDepartmentNotEligibleErrorResponse : CheckEmployeeBenefitEligibilityResponse(
        ResponseType.DEPARTMENT_NOT_ELIGIBLE_ERROR
    )

    class CheckEmployeeBenefitEligibilityConditionNotMetErrorResponse : CheckEmployeeBenefitEligibilityResponse(
        ResponseType.CONDITION_NOT_MET_ERROR
    )

    class CheckEmployeeBenefitEligibilityNotEffectiveYetErrorResponse : CheckEmployeeBenefitEligibilityResponse(
        ResponseType.NOT_EFFECTIVE_YET_ERROR
    )

    class CheckEmployeeBenefitEligibilityBenefitExpiredErrorResponse : CheckEmployeeBenefitEligibilityResponse(
        ResponseType.BENEFIT_EXPIRED_ERROR
    )

    class CheckEmployeeBenefitEligibilityUserQuotaLimitErrorResponse : CheckEmployeeBenefitEligibilityResponse(
        ResponseType.USER_QUOTA_LIMIT_ERROR
    )

    class CheckEmployeeBenefitEligibilityPeriodQuotaLimitErrorResponse : CheckEmployeeBenefitEligibilityResponse(
        ResponseType.PERIOD_QUOTA_LIMIT_ERROR
    )

    /**
     * Despite its name, this case is tagged HEALTH_PACKAGE_ERROR, so it is the subtype decoded
     * from the label "HealthPackageError".
     */
    data class IneligibleEmployeeBenefitResponse(
        @SerializedName("messageTitle") val messageTitle: String,
        @SerializedName("messageHeader") val messageHeader: String,
        @SerializedName("messageBody") val messageBody: String,
    ) : CheckEmployeeBenefitEligibilityResponse(ResponseType.HEALTH_PACKAGE_ERROR)
    /**
     * Each type string is the wire label stored under "__type", so renaming one changes which JSON
     * the converter accepts for that case.
     */
    enum class ResponseType(val type: String) {
        ELIGIBLE_EMPLOYEE_BENEFIT("CoverageToken"),
        ERROR("Error"),
        PRIVILEGE_LIMIT_REACH_ERROR("PrivilegeLimitReach"),
        DEPARTMENT_NOT_ELIGIBLE_ERROR("DepartmentNotEligible"),
        CONDITION_NOT_MET_ERROR("ConditionNotMet"),
        NOT_EFFECTIVE_YET_ERROR("NotEffectiveYet"),
        BENEFIT_EXPIRED_ERROR("BenefitExpired"),
        USER_QUOTA_LIMIT_ERROR("UserQuotaLimit"),
        PERIOD_QUOTA_LIMIT_ERROR("PeriodQuotaLimit"),
        HEALTH_PACKAGE_ERROR("HealthPackageError")
    }
}
