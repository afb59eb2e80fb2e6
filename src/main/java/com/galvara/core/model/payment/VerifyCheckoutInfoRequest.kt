/*
 * Holds the checkout details sent for verification. With Gson, couponCode goes out under the key
 * coupon and the other fields under their own names.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class VerifyCheckoutInfoRequest(
    @SerializedName("paymentSummary")
    val paymentSummary: PaymentSummaryRequest,
    val selectedPaymentChannel: SelectedPaymentChannelRequest?,
    @SerializedName("coupon")
    val couponCode: String?,
    val address: AddressRequest?,
    val deliveryInfo: DeliveryInfoRequest?
)
