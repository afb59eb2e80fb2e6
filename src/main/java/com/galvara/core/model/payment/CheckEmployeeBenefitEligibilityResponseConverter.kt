/*
 * Builds the Moshi adapter that turns eligibility-check JSON into the matching
 * CheckEmployeeBenefitEligibilityResponse subtype and back. A polymorphic factory maps each
 * ResponseType string to one subclass, so {"__type":"UserQuotaLimit"} becomes a
 * CheckEmployeeBenefitEligibilityUserQuotaLimitErrorResponse. The reflective Kotlin factory, added
 * last, then fills that subclass's constructor properties from the remaining keys. All ten
 * ResponseType values are registered, each exactly once.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

/**
 * The adapter is a custom getter, so each access builds a new Moshi instance and adapter instead
 * of reusing one. No default subtype is set, so a missing "__type" label, or one outside the ten
 * registered strings, makes decoding throw a JsonDataException rather than return a fallback. A
 * new subclass needs both a ResponseType constant and a matching withSubtype call here before it
 * can be decoded. The Kotlin factory reads property names and Moshi's Json annotation, so the keys
 * it expects are the property names themselves.
 */
object CheckEmployeeBenefitEligibilityResponseConverter : JsonSerializer<CheckEmployeeBenefitEligibilityResponse>() {
    // Resolves the concrete response class from the "__type" discriminator
    override val adapter: JsonAdapter<CheckEmployeeBenefitEligibilityResponse> get() =
        Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory
                    .of(CheckEmployeeBenefitEligibilityResponse::class.java, "__type")
                    .withSubtype(
                        CheckEmployeeBenefitEligibilityResponse.EligibleEmployeeBenefitResponse::class.java,
                        CheckEmployeeBenefitEligibilityResponse.ResponseType.ELIGIBLE_EMPLOYEE_BENEFIT.type
                    )
                    .withSubtype(
                        CheckEmployeeBenefitEligibilityResponse.CheckEmployeeBenefitEligibilityErrorResponse::class.java,
                        CheckEmployeeBenefitEligibilityResponse.ResponseType.ERROR.type
                    )
                    .withSubtype(
                        CheckEmployeeBenefitEligibilityResponse.CheckEmployeeBenefitEligibilityPrivilegeLimitReachErrorResponse::class.java,
                        CheckEmployeeBenefitEligibilityResponse.ResponseType.PRIVILEGE_LIMIT_REACH_ERROR.type
                    )
                    .withSubtype(
                        CheckEmployeeBenefitEligibilityResponse.CheckEmployeeBenefitEligibilityDepartmentNotEligibleErrorResponse::class.java,
                        CheckEmployeeBenefitEligibilityResponse.ResponseType.DEPARTMENT_NOT_ELIGIBLE_ERROR.type
                    )
                    .withSubtype(
                        CheckEmployeeBenefitEligibilityResponse.CheckEmployeeBenefitEligibilityConditionNotMetErrorResponse::class.java,
                        CheckEmployeeBenefitEligibilityResponse.ResponseType.CONDITION_NOT_MET_ERROR.type
                    )
                    .withSubtype(
                        CheckEmployeeBenefitEligibilityResponse.CheckEmployeeBenefitEligibilityNotEffectiveYetErrorResponse::class.java,
                        CheckEmployeeBenefitEligibilityResponse.ResponseType.NOT_EFFECTIVE_YET_ERROR.type
                    ).withSubtype(
                        CheckEmployeeBenefitEligibilityResponse.CheckEmployeeBenefitEligibilityBenefitExpiredErrorResponse::class.java,
                        CheckEmployeeBenefitEligibilityResponse.ResponseType.BENEFIT_EXPIRED_ERROR.type
                    ).withSubtype(
                        CheckEmployeeBenefitEligibilityResponse.CheckEmployeeBenefitEligibilityUserQuotaLimitErrorResponse::class.java,
                        CheckEmployeeBenefitEligibilityResponse.ResponseType.USER_QUOTA_LIMIT_ERROR.type
                    ).withSubtype(
                        CheckEmployeeBenefitEligibilityResponse.CheckEmployeeBenefitEligibilityPeriodQuotaLimitErrorResponse::class.java,
                        CheckEmployeeBenefitEligibilityResponse.ResponseType.PERIOD_QUOTA_LIMIT_ERROR.type
                    )
                    .withSubtype(
                        CheckEmployeeBenefitEligibilityResponse.IneligibleEmployeeBenefitResponse::class.java,
                        CheckEmployeeBenefitEligibilityResponse.ResponseType.HEALTH_PACKAGE_ERROR.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build().adapter(CheckEmployeeBenefitEligibilityResponse::class.java)
}
