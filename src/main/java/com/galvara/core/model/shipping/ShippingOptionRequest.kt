/*
 * Carries the two values sent when asking for shipping options: a payment-summary token and an
 * address UUID.
 */
package com.galvara.core.model.shipping

data class ShippingOptionRequest(
    val paymentSummaryToken: String,
    val addressUuid: String
)
