/*
 * Gson request body sending the token under the JSON key "data".
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class DeliveryInfoRequest(
    @SerializedName("data")
    val token: String
)
