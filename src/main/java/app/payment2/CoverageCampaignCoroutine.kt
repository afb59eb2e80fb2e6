/*
 * Forwards a campaign code and coverage request to paymentApi, suspending until it returns its
 * result unchanged.
 */
package app.payment2

import app.payment3.PaymentRemoteDataSource

import com.galvara.core.model.payment.campaign.CheckCoverageOfLocationCampaignRequest

suspend fun PaymentRemoteDataSource.getCoverageAmountOfLocationCampaign(
    campaignCode: String,
    request: CheckCoverageOfLocationCampaignRequest
) = paymentApi.getCoverageAmountOfLocationCampaign(campaignCode, request)
