/*
 * Defines the analytics event logged as "purchase" when an order payment succeeds. toBundle turns
 * its Parameter into a flat Bundle with a fixed currency, module and screen name, adds
 * appointment_type for appointment checkouts, then hands the Bundle to the items for their
 * entries.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class SuccessfulOrderPaymentPageEvent(
    parameter: Parameter
) : AnalyticEvent<SuccessfulOrderPaymentPageEvent.Parameter>(parameter) {

    override val name: String
        get() = "purchase"

    data class Parameter(
        val value: Double,
        val transactionId: String,
        val couponCampaignName: String,
        val totalDiscount: Double,
        val checkOutType: CheckoutType = CheckoutType.Unknown,
        val primaryPaymentChannelType: String?,
        val primaryPaymentChannelId: Int?,
        val primaryPaymentChannelSubId: Int?,
        val items: AnalyticsBridgeEventParam.ParamGAItems
    ) {
        fun toBundle(): Bundle {
            // payment_type joins the three channel fields with underscores, and a null is written
            // as the text null, so type "card", id 3 and no sub id give "card_3_null".
            return bundleOf(
                "currency" to "THB",
                "value" to value,
                "transaction_id" to transactionId,
                "coupon" to couponCampaignName,
                "total_discount" to totalDiscount,
                "payment_type" to "${primaryPaymentChannelType}_${primaryPaymentChannelId}_${primaryPaymentChannelSubId}",
                "module" to "order",
                "checkout_type" to checkOutType.string,
                "x_screen_name" to "order"
            ).apply {
                // The smart cast lets the appointment's type be read, and any other checkout type
                // leaves appointment_type out.
                if (checkOutType is CheckoutType.Appointment) {
                    putString("appointment_type", checkOutType.type.name.lowercase())
                }
            }.apply { items.addToBundle(this) }
        }
    }
}
