/*
 * Gson maps one activity's short JSON keys, such as tss, tse and t, onto start, end and type
 * properties.
 */
package com.dravatro.aktivocore.network.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Start and end times each have their own zone offset, read from separate JSON fields.
 */
data class ActivityDTO(
    @SerializedName("tss")
    val startTime: String,
    @SerializedName("sTzOffset")
    val startZoneOffset: String,
    @SerializedName("tse")
    val endTime: String,
    @SerializedName("eTzOffset")
    val endZoneOffset: String,
    @SerializedName("t")
    val type: String,
    @SerializedName("cId")
    val packageId: Int,
    @SerializedName("dId")
    val deviceId: Int,
    @SerializedName("recM")
    val recordingMethod: String
)
