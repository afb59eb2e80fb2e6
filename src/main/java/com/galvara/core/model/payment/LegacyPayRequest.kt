/*
 * Payment request body with Gson field names; only the payment summary is required, while channel,
 * delivery info and coupon may be null.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class LegacyPayRequest(
    @SerializedName("paymentSummary")
    val paymentSummary: PayParams,
    @SerializedName("selectedPaymentChannel")
    val selectedPaymentChannel: PayChannelParams?,
    @SerializedName("deliveryInfo")
    val deliveryInfo: PayDeliveryParams?,
    @SerializedName("coupon")
    val coupon: ApplyCouponParams?,
)
