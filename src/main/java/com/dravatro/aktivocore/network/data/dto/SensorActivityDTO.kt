/*
 * Holds one activity transition reading, which Gson maps to the short JSON keys t, ts and tz.
 */
package com.dravatro.aktivocore.network.data.dto

import com.google.gson.annotations.SerializedName

data class SensorActivityDTO (

    @SerializedName("t")
    val type: String,

    @SerializedName("transitionType")
    val transitionType: String,

    @SerializedName("ts")
    val timestamp: String,

    @SerializedName("tz")
    val timezone: String
)
