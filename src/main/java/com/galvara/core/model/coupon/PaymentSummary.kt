/*
 * Wraps a payment summary token that Gson maps to the "data" field.
 */
package com.galvara.core.model.coupon

import com.google.gson.annotations.SerializedName

data class PaymentSummary(
    @SerializedName("data")
    val paymentSummaryToken: String
)
