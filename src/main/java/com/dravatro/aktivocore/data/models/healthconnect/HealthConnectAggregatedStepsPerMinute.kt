package com.dravatro.aktivocore.data.models.healthconnect

import com.dravatro.aktivocore.data.models.sync.Device

/**
 * Health Connect steps aggregated per minute
 *
 * @property refDate - Reference date
 * @property startTime - Start time
 * @property endTime - End time
 * @property recordId - Id of the interval
 * @property value - Value of step per minute
 * @property values - List of steps per interval
 * @property zoneOffset - ZoneOffset
 * @property dataOrigins - Data Origin of the package
 * @property recordingMethods - Recording methods
 * @property devices - List of Devices that updated the value
 */
data class HealthConnectAggregatedStepsPerMinute(
    val refDate: String,
    val startTime: String,
    val endTime: String,
    val recordId: String,
    val value: Int,
    val values: List<Int>,
    val zoneOffset: String,
    val dataOrigins: List<String>,
    val recordingMethods: List<String>,
    val devices: List<Device>,
)
