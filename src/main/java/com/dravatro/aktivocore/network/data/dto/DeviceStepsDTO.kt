/*
 * Pairs the "tss" start time string with the "st" list of step counts.
 */
package com.dravatro.aktivocore.network.data.dto

import com.google.gson.annotations.SerializedName

data class DeviceStepsDTO(
    @SerializedName("tss")
    val startTime: String,
    @SerializedName("st")
    val stepsList: List<Int>
)
