/*
 * Payment summary used by PrescriptionCheckOutEventHandler: totals and coupon fields are required,
 * and the primary and secondary channel type, id and sub-id may each be null.
 */
package app.analytics.checkout

/**
 * Its printed form matches PaymentDetailEvent and PaymentDetailLog field for field. Equality still
 * depends on the class, so swapping one for another changes equals results but not the logged
 * text.
 */
data class PaymentDetailRecord(
    val subTotal: Double,
    val grandTotal: Double,
    val couponCode: String,
    val couponDiscount: Double,
    val couponCampaignName: String,
    val primaryPaymentChannelType: String?,
    val primaryPaymentChannelId: Int?,
    val primaryPaymentChannelSubId: Int?,
    val secondaryPaymentChannelType: String?,
    val secondaryPaymentChannelId: Int?,
    val secondaryPaymentChannelSubId: Int?
) {
    // Printed under the name PaymentDetail
    override fun toString(): String =
        "PaymentDetail(subTotal=$subTotal, grandTotal=$grandTotal, couponCode=$couponCode" +
            ", couponDiscount=$couponDiscount, couponCampaignName=$couponCampaignName" +
            ", primaryPaymentChannelType=$primaryPaymentChannelType, primaryPaymentChannelId=$primaryPaymentChannelId" +
            ", primaryPaymentChannelSubId=$primaryPaymentChannelSubId" +
            ", secondaryPaymentChannelType=$secondaryPaymentChannelType" +
            ", secondaryPaymentChannelId=$secondaryPaymentChannelId" +
            ", secondaryPaymentChannelSubId=$secondaryPaymentChannelSubId)"
}
