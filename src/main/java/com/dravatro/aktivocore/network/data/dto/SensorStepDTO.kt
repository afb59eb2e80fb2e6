/*
 * Holds one step sensor reading, which Gson maps to short JSON keys, with accuracy under acc and
 * step under st.
 */
package com.dravatro.aktivocore.network.data.dto

import com.google.gson.annotations.SerializedName

data class SensorStepDTO (

    @SerializedName("acc")
    val accuracy: Int,

    @SerializedName("t")
    val sensorType: String,

    @SerializedName("ts")
    val timestamp: String,

    @SerializedName("tz")
    val timezone: String,

    @SerializedName("st")
    val step: Int
)
