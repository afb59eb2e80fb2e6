/*
 * Groups one user's and one device's step counts with a start time and a reference date, all kept
 * as strings.
 */
package com.dravatro.aktivocore.data.models.devicesteps

data class DeviceSteps(
    val startTime: String,
    val refDate: String,
    val userId: String,
    val deviceId: String,
    val stepsList: List<Int>
)
