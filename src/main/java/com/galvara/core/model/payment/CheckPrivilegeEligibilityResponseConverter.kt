/*
 * Supplies, through the JsonSerializer base type, the Moshi adapter that turns eligibility-check
 * JSON into the matching CheckInsuranceEligibilityResponse subclass. Two polymorphic factories
 * both read the "__type" key: one picks the top-level result and one picks the nested coverage
 * discount. Their labels come from the models' enum strings. Each read of adapter builds a new
 * Moshi instance and a new adapter.
 */
package com.galvara.core.model.payment

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

object CheckPrivilegeEligibilityResponseConverter: JsonSerializer<CheckInsuranceEligibilityResponse>() {
    override val adapter: JsonAdapter<CheckInsuranceEligibilityResponse> get() {
        // No default value is registered, so a "__type" label outside the four registered strings
        // makes Moshi throw instead of returning a fallback.
        val moshi = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(CheckInsuranceEligibilityResponse::class.java, "__type")
                    .withSubtype(CheckInsuranceEligibilityResponse.Eligible::class.java, CheckInsuranceEligibilityResponse.ResponseType.ELIGIBLE.type)
                    .withSubtype(CheckInsuranceEligibilityResponse.NotEligible::class.java, CheckInsuranceEligibilityResponse.ResponseType.NOT_ELIGIBLE.type)
                    .withSubtype(CheckInsuranceEligibilityResponse.ServiceUnavailable::class.java, CheckInsuranceEligibilityResponse.ResponseType.SERVICE_UNAVAILABLE.type)
                    .withSubtype(CheckInsuranceEligibilityResponse.KYCRequired::class.java, CheckInsuranceEligibilityResponse.ResponseType.KYC_REQUIRED.type)
            )
            .add(
                PolymorphicJsonAdapterFactory.of(
                    CheckInsuranceEligibilityResponse.Eligible.CoverageDiscount::class.java,
                    "__type"
                )
                    .withSubtype(
                        CheckInsuranceEligibilityResponse.Eligible.CoverageDiscount.FixedAmount::class.java,
                        CheckInsuranceEligibilityResponse.Eligible.CoverageDiscount.Type.FIXED_AMOUNT.type
                    )
                    .withSubtype(
                        CheckInsuranceEligibilityResponse.Eligible.CoverageDiscount.Percentage::class.java,
                        CheckInsuranceEligibilityResponse.Eligible.CoverageDiscount.Type.PERCENTAGE.type
                    )
            )
        // KotlinJsonAdapterFactory is added last so that the polymorphic factories are consulted
        // first for the sealed types. It then builds the concrete data classes by reflection.
        return moshi.addLast(KotlinJsonAdapterFactory()).build().adapter(CheckInsuranceEligibilityResponse::class.java)
    }
}
