/*
 * Fetches a location campaign's coverage amount from the payment API, passing the location id and
 * request through unchanged.
 */
package app.payment3

import com.galvara.core.model.payment.campaign.CheckCoverageOfLocationCampaignRequest

suspend fun coverageOfLocationCampaignCall(paymentRemoteDataSource: PaymentRemoteDataSource,
    locationId: String, request: CheckCoverageOfLocationCampaignRequest): Any? =
    paymentRemoteDataSource.paymentApi.getCoverageAmountOfLocationCampaign(locationId,request)
