/*
 * Immutable checkout data: a token string, an optional delivery option and coupon, and a list of
 * summary items.
 */
package com.galvara.core.model.payment

/**
 * The delivery option and coupon are nullable, so either can be absent.
 */
data class CheckoutInfo(
    val checkoutToken: String,
    val deliveryOption: DeliveryOption?,
    val coupon: Coupon?,
    val checkoutSummary: List<SummaryItemUIModel.CommonItem>
) {
    data class DeliveryOption(
        val name: String,
        val description: String,
        val finalFee: Double
    )

    data class Coupon(
        val campaignName: String,
        val finalDiscountAmount: Double
    )
}
