/*
 * Carries one step record as immutable values: an Int total beside a list of Int step values, with
 * times, zone offset and audit timestamps kept as Strings rather than parsed time types.
 */
package com.dravatro.aktivocore.data.models.sync

data class StepPerMinute(
    val refDate: String,
    val startTime: String,
    val endTime: String,
    val recordId: String,
    val steps: Int,
    val stepsValues: List<Int>,
    val zoneOffset: String,
    val dataOrigins: List<String>,
    val recordingMethods: List<String>,
    val devices: List<Device>,
    val sdkDeviceId: String,
    val aktivoUserId: String,
    val userTimezone: String,
    val createdAt: String,
    val updatedAt: String
)
