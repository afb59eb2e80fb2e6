/*
 * Defines the closed set of failures for looking up a location's campaign coverage, each a
 * singleton that carries one ExceptionType tag. Callers can branch on the concrete subclass, where
 * a when over this sealed class needs no else branch, or on exceptionType, which maps one to one
 * to the subclasses. The hierarchy extends Exception directly.
 */
package com.galvara.core.model.payment.campaign.exception

import com.galvara.core.model.payment.campaign.exception.GetLocationCampaignCoverageException.ExceptionType.CAMPAIGN_EXPIRED
import com.galvara.core.model.payment.campaign.exception.GetLocationCampaignCoverageException.ExceptionType.CAMPAIGN_LIMIT_REACH
import com.galvara.core.model.payment.campaign.exception.GetLocationCampaignCoverageException.ExceptionType.CAMPAIGN_NOT_EFFECTIVE_YET
import com.galvara.core.model.payment.campaign.exception.GetLocationCampaignCoverageException.ExceptionType.CAMPAIGN_NOT_FOUND
import com.galvara.core.model.payment.campaign.exception.GetLocationCampaignCoverageException.ExceptionType.CAMPAIGN_QUOTA_LIMIT
import com.galvara.core.model.payment.campaign.exception.GetLocationCampaignCoverageException.ExceptionType.CAMPAIGN_USER_QUOTA_LIMIT
import com.galvara.core.model.payment.campaign.exception.GetLocationCampaignCoverageException.ExceptionType.CLINIC_NOT_ELIGIBLE
import com.galvara.core.model.payment.campaign.exception.GetLocationCampaignCoverageException.ExceptionType.LOCATION_NOT_ELIGIBLE

/**
 * Each subclass is an object, so the same instance is thrown every time, and its stack trace is
 * the one captured when that object was first initialised.
 */
sealed class GetLocationCampaignCoverageException(
    val exceptionType: ExceptionType
) : Exception() {
    object CampaignLimitReachException : GetLocationCampaignCoverageException(CAMPAIGN_LIMIT_REACH)
    object CampaignNotEffectiveYetException : GetLocationCampaignCoverageException(CAMPAIGN_NOT_EFFECTIVE_YET)
    object CampaignExpiredException : GetLocationCampaignCoverageException(CAMPAIGN_EXPIRED)
    object CampaignQuotaLimitException : GetLocationCampaignCoverageException(CAMPAIGN_QUOTA_LIMIT)
    object CampaignUserQuotaLimitException : GetLocationCampaignCoverageException(CAMPAIGN_USER_QUOTA_LIMIT)
    object CampaignNotFoundException : GetLocationCampaignCoverageException(CAMPAIGN_NOT_FOUND)
    object LocationNotEligibleException : GetLocationCampaignCoverageException(LOCATION_NOT_ELIGIBLE)
    object ClinicNotEligibleException : GetLocationCampaignCoverageException(CLINIC_NOT_ELIGIBLE)
    /**
     * Holds eight constants, each used by exactly one subclass above, so adding a constant means
     * adding a subclass that carries it.
     */
    enum class ExceptionType {
        CAMPAIGN_LIMIT_REACH, CLINIC_NOT_ELIGIBLE, CAMPAIGN_NOT_EFFECTIVE_YET, CAMPAIGN_EXPIRED, CAMPAIGN_QUOTA_LIMIT, CAMPAIGN_USER_QUOTA_LIMIT, LOCATION_NOT_ELIGIBLE, CAMPAIGN_NOT_FOUND
    }
}
