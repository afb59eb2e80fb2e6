/*
 * Request body pairing a paid token with a payment-summary token, serialized by Gson.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class BookInstantAppointmentRequest(
        @SerializedName("paidToken")
        val paidToken: String,
        @SerializedName("paymentSummary")
    val paymentSummaryToken: String
)
