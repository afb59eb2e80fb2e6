package app.payment2

import com.galvara.core.model.payment.campaign.CheckCoverageOfLocationCampaignRequest

/**
 * Forwards campaignCode and request unchanged; api exceptions propagate to callers.
 */
suspend fun AgreementAcceptanceCoroutine.getCoverageAmountOfLocationCampaign(
    campaignCode: String,
    request: CheckCoverageOfLocationCampaignRequest
) = api.getCoverageAmountOfLocationCampaign(campaignCode, request)
