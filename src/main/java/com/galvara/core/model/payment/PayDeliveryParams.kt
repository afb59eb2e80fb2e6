/*
 * Gson body that sends a nullable delivery token under "data".
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class PayDeliveryParams(
    @SerializedName("data") val deliveryInfoToken: String?
)
