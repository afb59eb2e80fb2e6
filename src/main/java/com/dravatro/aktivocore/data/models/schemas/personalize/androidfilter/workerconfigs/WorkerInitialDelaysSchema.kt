/*
 * Gson model of four integer delays keyed by JSON name; every field is nullable, so an absent key
 * leaves null rather than zero.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter.workerconfigs

import com.google.gson.annotations.SerializedName

data class WorkerInitialDelaysSchema(
    @SerializedName("default") val default: Int?,
    @SerializedName("sleepZone") val sleepZone: Int?,
    @SerializedName("syncAlarmInterval") val syncAlarmInterval: Int?,
    @SerializedName("flexiInterval") val flexiInterval: Int?
)
