/*
 * Carries one day's step record through Gson, binding short JSON keys such as "refDt", "st" and
 * "values" to the readable properties below; renaming a property keeps the wire format, while
 * editing a key breaks matching.
 */
package com.dravatro.aktivocore.network.data.dto

import com.google.gson.annotations.SerializedName

data class DailyStepDTO(
    @SerializedName("refDt")
    val refDate: String,
    @SerializedName("sTzOffset")
    val startZoneOffsets: List<String>,
    @SerializedName("eTzOffset")
    val endZoneOffsets: List<String>,
    @SerializedName("st")
    val steps: Int,
    @SerializedName("cId")
    val packageIds: List<Int>,
    @SerializedName("dId")
    val deviceIds: List<Int>,
    @SerializedName("recM")
    val recordingMethods: List<String>,
    @SerializedName("values")
    val stepsValues: List<Int>
)
