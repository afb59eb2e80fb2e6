/*
 * A Gson request body that carries the awaitingId used when polling a pending payment.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class PollPaymentRequest(
    @SerializedName("awaitingId")
    val awaitingId: String
)
