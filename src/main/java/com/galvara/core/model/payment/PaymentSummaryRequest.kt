/*
 * A Gson request body that sends the token under the JSON key "data" rather than "token".
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentSummaryRequest(
    @SerializedName("data")
    val token: String
)
