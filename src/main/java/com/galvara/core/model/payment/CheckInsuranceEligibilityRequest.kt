/*
 * Holds two string tokens and two integer ids for an insurance eligibility check.
 */
package com.galvara.core.model.payment

data class CheckInsuranceEligibilityRequest(
    val paymentSummaryToken: String,
    val channelToken: String,
    val channelId: Int,
    val bindingId: Int
)
