/*
 * Request to add a payment channel; Gson writes channelModelType under the "__type" key.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName

data class AddChannelRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("isDefault")
    val isDefault: Boolean,
    @SerializedName("__type")
    val channelModelType: String
)
