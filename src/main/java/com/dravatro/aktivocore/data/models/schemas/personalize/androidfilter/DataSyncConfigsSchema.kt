/*
 * Holds four nullable Boolean flags that Gson fills from the JSON keys named in each
 * SerializedName annotation.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter

import com.google.gson.annotations.SerializedName

data class DataSyncConfigsSchema(
    @SerializedName("recordingApi")
    val recordingApi: Boolean?,
    @SerializedName("sensorApi")
    val sensorApi: Boolean?,
    @SerializedName("gFit")
    val gFit: Boolean?,
    @SerializedName("healthConnect")
    val healthConnect: Boolean?
)
