/*
 * Pairs the payment parameters with a location payload for a campaign coverage check.
 */
package com.galvara.core.model.payment.campaign

import com.galvara.core.model.payment.PayParams

data class CheckCoverageOfLocationCampaignRequest(
    val paymentSummary: PayParams,
    val payload: LocationCampaignRequestPayload
)
