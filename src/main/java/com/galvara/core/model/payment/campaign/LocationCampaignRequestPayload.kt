/*
 * Location payload for the coverage check. The "__type" key defaults to a fixed label, and
 * latitude and longitude are sent as strings.
 */
package com.galvara.core.model.payment.campaign

import com.google.gson.annotations.SerializedName

data class LocationCampaignRequestPayload(
    @SerializedName("__type")
    val type: String = "RequestType.Location",
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String
)
