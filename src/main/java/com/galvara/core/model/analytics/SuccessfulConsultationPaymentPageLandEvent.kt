/*
 * Models the successfulConsultationPayment_page_land analytics event, carrying totals, coupon
 * details, primary and secondary payment channels, doctor data, consultation channel and province.
 * Parameter flattens these fields into one Bundle of snake_case keys. The event name comes from
 * the fixed name property, while the values come from toBundle.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class SuccessfulConsultationPaymentPageLandEvent(parameter: Parameter) :
    AnalyticEvent<SuccessfulConsultationPaymentPageLandEvent.Parameter>(parameter) {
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
        val doctorId: Int,
        val doctorSpecialtyId: Int,
        val doctorFee: Double,
        val consultationChannel: String,
        val userLocation: UserLocation?
    ) {
        fun toBundle(): Bundle {
            // bundleOf stores each value by its runtime type, so totals become doubles and ids
            // become ints. A null channel field is still written as a null entry, so its key is
            // always present.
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
                "doctor_id" to doctorId,
                "doctor_specialty_id" to doctorSpecialtyId,
                "doctor_fee" to doctorFee,
                "consultation_channel" to consultationChannel,
                "location_province" to userLocation?.province
            )
        }
    }


    /**
     * The name mixes camelCase and underscores, and it is returned exactly as written.
     */
    override val name: String
        get() = "successfulConsultationPayment_page_land"
}
