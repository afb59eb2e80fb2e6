package com.dravatro.aktivocore.network.data.dto

import com.google.gson.annotations.SerializedName

/**
 * A data class that represents the total burned calories recorded on a specific reference date.
 */
data class TotalBurnedCaloriesDTO(
    @SerializedName("refDt")
    val refDate: String,
    @SerializedName("sTzOffset")
    val startZoneOffsets: List<String>,
    @SerializedName("eTzOffset")
    val endZoneOffsets: List<String>,
    @SerializedName("cal")
    val calories: Double,
    @SerializedName("cId")
    val packageIds: List<Int>,
    @SerializedName("dId")
    val deviceIds: List<Int>,
    @SerializedName("recM")
    val recordingMethods: List<String>,
    @SerializedName("values")
    val caloriesValues: List<Double>
)
