/*
 * Models each outcome of a location campaign coverage check as one subclass. Only the success case
 * carries data. Every subclass passes its ResponseType to the base, and that value's type string
 * is the JSON label the converter matches on.
 */
package com.galvara.core.model.payment.campaign

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

sealed class GetLocationCampaignCoverageResponse(
    @Json(name = "__type") val responseType: ResponseType
) {
    /**
     * The SerializedName tags are Gson annotations that Moshi ignores. Moshi reads token and
     * coverageAmount by their property names, which are the same here.
     */
    data class LocationCampaignCoverage(
        @SerializedName("token")
        val token: String,
        @SerializedName("coverageAmount")
        val coverageAmount: Double
    ) : GetLocationCampaignCoverageResponse(ResponseType.SUCCESS)

    /**
     * These refusal classes hold no fields, so they can only be told apart by class or by
     * responseType.
     */
    class CampaignLimitReach : GetLocationCampaignCoverageResponse(ResponseType.CAMPAIGN_LIMIT_REACH)
    class ClinicNotEligible : GetLocationCampaignCoverageResponse(ResponseType.CLINIC_NOT_ELIGIBLE)
    class CampaignNotEffectiveYet : GetLocationCampaignCoverageResponse(ResponseType.CAMPAIGN_NOT_EFFECTIVE_YET)
    class CampaignExpired : GetLocationCampaignCoverageResponse(ResponseType.CAMPAIGN_EXPIRED)
    class CampaignQuotaLimitReach : GetLocationCampaignCoverageResponse(ResponseType.CAMPAIGN_QUOTA_LIMIT)
    class CampaignUserQuotaLimitReach : GetLocationCampaignCoverageResponse(ResponseType.CAMPAIGN_USER_QUOTA_LIMIT)
    class LocationNotEligible : GetLocationCampaignCoverageResponse(ResponseType.LOCATION_NOT_ELIGIBLE)
    class CampaignNotFound : GetLocationCampaignCoverageResponse(ResponseType.CAMPAIGN_NOT_FOUND)

    /**
     * The string, not the enum name, is the wire label. SUCCESS maps to "CampaignValidateResult",
     * so editing a string changes which JSON the converter accepts.
     */
    enum class ResponseType(val type: String) {
        SUCCESS(type = "CampaignValidateResult"),
        CAMPAIGN_LIMIT_REACH(type = "CampaignLimitReach"),
        CLINIC_NOT_ELIGIBLE(type = "DepartmentClinicDoctorNotEligible"),
        CAMPAIGN_NOT_EFFECTIVE_YET(type = "CampaignNotEffectiveYet"),
        CAMPAIGN_EXPIRED(type = "CampaignExpired"),
        CAMPAIGN_QUOTA_LIMIT(type = "CampaignQuotaLimit"),
        CAMPAIGN_USER_QUOTA_LIMIT(type = "CampaignUserQuotaLimit"),
        LOCATION_NOT_ELIGIBLE(type = "LocationNotEligible"),
        CAMPAIGN_NOT_FOUND(type = "CampaignNotFound")
    }
}
