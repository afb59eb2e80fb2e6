/*
 * Parcelable campaign gateway data tagged by "__type"; its one variant, Location, holds a URL and
 * request type.
 */
package com.galvara.core.model.payment

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

sealed class CampaignGatewayData(@Json(name = "__type") val type: GatewayType) : Parcelable {
    @Parcelize
    data class Location(val url: String, val requestType: String) : CampaignGatewayData(GatewayType.LOCATION)
}
