/*
 * Turns coverage-check JSON into the matching GetLocationCampaignCoverageResponse subclass by
 * reading its "__type" field. Each ResponseType.type string is registered against exactly one
 * subclass, so the label in the JSON picks which class is built. The reflective Kotlin factory
 * then fills in that class's properties.
 */
package com.galvara.core.model.payment.campaign

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Supplies the JsonSerializer base with an adapter for the whole sealed family, so callers decode
 * to the base type and branch on the subclass.
 */
object GetLocationCampaignCoverageConverter : JsonSerializer<GetLocationCampaignCoverageResponse>() {
    /**
     * The getter has a body, so every read of adapter builds a fresh Moshi instance and a fresh
     * adapter.
     */
    override val adapter: JsonAdapter<GetLocationCampaignCoverageResponse> get() {
        // The polymorphic factory is added first and KotlinJsonAdapterFactory is appended with
        // addLast, so the sealed base is resolved by label before reflection builds the concrete
        // class. No default value is set, so an object whose "__type" is missing, or whose label
        // is not in this list, fails with a JsonDataException. For example, "CampaignExpired"
        // yields CampaignExpired, while any label not registered here throws.
        return Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(
                    GetLocationCampaignCoverageResponse::class.java,
                    "__type"
                )
                    .withSubtype(
                        GetLocationCampaignCoverageResponse.LocationCampaignCoverage::class.java,
                        GetLocationCampaignCoverageResponse.ResponseType.SUCCESS.type
                    )
                    .withSubtype(
                        GetLocationCampaignCoverageResponse.CampaignLimitReach::class.java,
                        GetLocationCampaignCoverageResponse.ResponseType.CAMPAIGN_LIMIT_REACH.type
                    )
                    .withSubtype(
                        GetLocationCampaignCoverageResponse.ClinicNotEligible::class.java,
                        GetLocationCampaignCoverageResponse.ResponseType.CLINIC_NOT_ELIGIBLE.type
                    )
                    .withSubtype(
                        GetLocationCampaignCoverageResponse.CampaignNotEffectiveYet::class.java,
                        GetLocationCampaignCoverageResponse.ResponseType.CAMPAIGN_NOT_EFFECTIVE_YET.type
                    )
                    .withSubtype(
                        GetLocationCampaignCoverageResponse.CampaignExpired::class.java,
                        GetLocationCampaignCoverageResponse.ResponseType.CAMPAIGN_EXPIRED.type
                    )
                    .withSubtype(
                        GetLocationCampaignCoverageResponse.CampaignQuotaLimitReach::class.java,
                        GetLocationCampaignCoverageResponse.ResponseType.CAMPAIGN_QUOTA_LIMIT.type
                    )
                    .withSubtype(
                        GetLocationCampaignCoverageResponse.CampaignUserQuotaLimitReach::class.java,
                        GetLocationCampaignCoverageResponse.ResponseType.CAMPAIGN_USER_QUOTA_LIMIT.type
                    )
                    .withSubtype(
                        GetLocationCampaignCoverageResponse.LocationNotEligible::class.java,
                        GetLocationCampaignCoverageResponse.ResponseType.LOCATION_NOT_ELIGIBLE.type
                    )
                    .withSubtype(
                        GetLocationCampaignCoverageResponse.CampaignNotFound::class.java,
                        GetLocationCampaignCoverageResponse.ResponseType.CAMPAIGN_NOT_FOUND.type
                    )
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(GetLocationCampaignCoverageResponse::class.java)
    }
}
