/*
 * Collects the totals, coupon, payment channels and doctor details for the consultation payment
 * button click, named consultationPayment_paymentButton_clicked, and flattens them into a Bundle
 * with snake-case keys.
 */
package com.galvara.core.model.analytics

import androidx.core.os.bundleOf

class PayConsultationPaymentButtonClickEvent(
    parameter: Parameter
) : AnalyticEvent<PayConsultationPaymentButtonClickEvent.Parameter>(parameter) {
    override val name = "consultationPayment_paymentButton_clicked"

    /**
     * The six payment channel fields are nullable so a missing channel can still be reported,
     * while the coupon fields are not, so callers must pass some value even when no coupon
     * applies.
     */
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
    ) {
        /**
         * bundleOf keeps each Kotlin type, so doctor_id is read back as an Int and the fees as
         * Double; a null channel field still gets its key, stored with a null value.
         */
        fun toBundle() = bundleOf(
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
        )
    }
}
