/*
 * Defines the analytics event for landing on the successful prescription payment page. Its
 * Parameter holds totals, coupon data, primary and secondary payment channels, the order,
 * medicines and location, and toBundle copies each value under its own snake_case key with no
 * fixed values added.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import serialization2.formatIntList

class SuccessfulPrescriptionPaymentPageLandEvent(parameter: Parameter) :
    AnalyticEvent<SuccessfulPrescriptionPaymentPageLandEvent.Parameter>(parameter) {
    override val name: String
        get() = "successfulPrescriptionPayment_page_land"

    data class Parameter(
        val subTotal: Double,
        val grandTotal: Double,
        val couponCampaignName: String,
        val couponCode: String,
        val couponDiscount: Double,
        val primaryPaymentChannelType: String?,
        val primaryPaymentChannelId: Int?,
        val primaryPaymentChannelSubId: Int?,
        val secondaryPaymentChannelType: String?,
        val secondaryPaymentChannelId: Int?,
        val secondaryPaymentChannelSubId: Int?,
        val orderId: String,
        val medicineIds: List<Int>,
        val userLocation: UserLocation?
    ) {
        /**
         * Each channel field gets its own key, and bundleOf stores a null value as a null entry,
         * so missing channel fields still appear as keys.
         */
        fun toBundle(): Bundle {
            // medicine_ids carries the string formatIntList builds from the list, and
            // location_province is null when userLocation is null.
            return bundleOf(
                "sub_total" to subTotal,
                "grand_total" to grandTotal,
                "coupon_code" to couponCode,
                "coupon_campaign_name" to couponCampaignName,
                "coupon_discount" to couponDiscount,
                "primary_payment_channel_type" to primaryPaymentChannelType,
                "primary_payment_channel_id" to primaryPaymentChannelId,
                "primary_payment_channel_subid" to primaryPaymentChannelSubId,
                "secondary_payment_channel_type" to secondaryPaymentChannelType,
                "secondary_payment_channel_id" to secondaryPaymentChannelId,
                "secondary_payment_channel_subid" to secondaryPaymentChannelSubId,
                "order_id" to orderId,
                "medicine_ids" to formatIntList(medicineIds),
                "location_province" to userLocation?.province
            )
        }
    }
}
