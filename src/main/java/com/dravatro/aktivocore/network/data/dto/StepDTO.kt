package com.dravatro.aktivocore.network.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a single step entry with associated metadata.
 */
data class StepDTO(
    @SerializedName("tss")
    val startTime: String,
    @SerializedName("tzOffset")
    val zoneOffset: String,
    @SerializedName("tse")
    val endTime: String,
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
