/*
 * Holds a payment summary token that Gson maps to the JSON key data.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class PayParams(
    @SerializedName("data") val paymentSummaryToken: String
)
