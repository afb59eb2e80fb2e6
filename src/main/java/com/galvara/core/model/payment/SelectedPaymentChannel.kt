/*
 * Holds one chosen payment channel with its types, display name, icon, minimum amount, optional
 * sub-channel and coverage.
 */
package com.galvara.core.model.payment

data class SelectedPaymentChannel(
    val channelId: Int,
    val paymentType: PaymentType,
    val channelType: String,
    val paymentChannelType: String,
    val channelName: String?,
    val channelIconUri: String?,
    val minAmount: Double?,
    val subChannel: ChannelModel?,
    val eligibleCoverage: EligibleCoverage?,
)
