package com.dravatro.aktivocore.network.data.dto

import com.google.gson.annotations.SerializedName

/**
 * A data class representing sleep activity.
 */
data class SleepDTO(
    @SerializedName("tss")
    val startTime: String,
    @SerializedName("sTzOffset")
    val startZoneOffset: String,
    @SerializedName("tse")
    val endTime: String,
    @SerializedName("eTzOffset")
    val endZoneOffset: String,
    @SerializedName("stages")
    val stages: List<Stage>,
    @SerializedName("cId")
    val packageId: Int,
    @SerializedName("dId")
    val deviceId: Int,
    @SerializedName("recM")
    val recordingMethod: String,
) {
    /**
     * A data class representing a stage of sleep.
     */
    data class Stage(
        @SerializedName("tss")
        val startTime: String,
        @SerializedName("tse")
        val endTime: String,
        @SerializedName("t")
        val type: String
    )
}
