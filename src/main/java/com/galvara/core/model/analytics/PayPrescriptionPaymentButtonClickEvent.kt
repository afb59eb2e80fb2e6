/*
 * Defines the analytics event for a click on the prescription payment button. Its Parameter holds
 * the order totals, the coupon details, up to two payment channels and the medicine ids. toBundle
 * turns these into a Bundle keyed by snake_case names.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import serialization2.formatIntList

class PayPrescriptionPaymentButtonClickEvent(parameter: PayPrescriptionPaymentButtonClickEvent.Parameter) :
    AnalyticEvent<PayPrescriptionPaymentButtonClickEvent.Parameter>(parameter) {
    /**
     * The getter returns the same fixed string on every read, so the event name never depends on
     * the parameter.
     */
    override val name: String
        get() = "prescriptionPayment_paymentButton_clicked"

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
      val medicineIds: List<Int>
  ) {
        /**
         * bundleOf picks the Bundle type from each value, and a null channel field is still stored
         * as a null entry under its key rather than being left out.
         */
        fun toBundle(): Bundle {
            // The medicine id list is not stored as a list; the key holds whatever formatIntList
            // returns for it.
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
                "medicine_ids" to formatIntList(medicineIds)
            )
        }
    }
}
