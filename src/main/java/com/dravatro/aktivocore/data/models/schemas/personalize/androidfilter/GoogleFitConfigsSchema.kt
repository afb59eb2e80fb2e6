/*
 * Gson maps seven nullable Boolean JSON keys onto mutable properties, so the values can be
 * reassigned after parsing.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter

import com.google.gson.annotations.SerializedName

/**
 * Most property names add an is prefix that their JSON keys lack, so only the SerializedName
 * strings set the wire format and editing one breaks parsing of that key.
 */
data class GoogleFitConfigsSchema(
    @SerializedName("googleSleepEnabled")
    var isGoogleSleepEnabled: Boolean?,
    @SerializedName("gfitLocationEnabled")
    var isGfitLocationEnabled: Boolean?,
    @SerializedName("disconnectOnLogout")
    var isDisconnectOnLogout: Boolean?,
    @SerializedName("heartRateEnabled")
    var heartRateEnabled: Boolean?,
    @SerializedName("multiWeekBackSyncEnabled")
    var isMultiWeekBackSyncEnabled: Boolean?,
    @SerializedName("fraudDetectionEnabled")
    var isFraudDetectionEnabled: Boolean?,
    @SerializedName("disconnectGoogleFitOnApiError")
    var isDisconnectGoogleFitOnApiError: Boolean?
)
