package com.dravatro.aktivocore.data.models.healthconnect

import com.dravatro.aktivocore.data.models.sync.Device

/**
 * Health Connect total burned calories, aggregated
 *
 * @property refDate - Reference date
 * @property startTime - Start time
 * @property endTime - End time
 * @property recordId - Id of the interval
 * @property value - Value of Calories
 * @property values - List of Calories per interval
 * @property startZoneOffsets - StartZoneOffsets
 * @property endZoneOffsets - endZoneOffsets
 * @property dataOrigins - Data Origin of the package
 * @property recordingMethods - Recording methods
 * @property devices - List of Devices that updated the value
 */
data class HealthConnectAggregatedTotalCaloriesBurned(
    val refDate: String,
    val startTime: String,
    val endTime: String,
    val recordId: String,
    val value: Double,
    val values: List<Double>,
    val startZoneOffsets: List<String>,
    val endZoneOffsets: List<String>,
    val dataOrigins: List<String>,
    val recordingMethods: List<String>,
    val devices: List<Device>,
)
