/*
 * Carries one aggregated active-calories result: a Double total beside lists of values, zone
 * offsets, data origins, recording methods and Device entries, with dates and times kept as
 * strings. Nothing here makes the lists the same length or makes value equal their sum.
 */
package com.dravatro.aktivocore.data.models.healthconnect

import com.dravatro.aktivocore.data.models.sync.Device

data class HealthConnectAggregatedActiveCaloriesBurned(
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
{
    /**
     * Lists all eleven properties in declaration order, each list rendered through its own
     * toString.
     */
    override fun toString(): String {
        return "HealthConnectAggregatedActiveCaloriesBurned(refDate=$refDate, startTime=$startTime, endTime=$endTime, recordId=$recordId, value=$value, values=$values, startZoneOffsets=$startZoneOffsets, endZoneOffsets=$endZoneOffsets, dataOrigins=$dataOrigins, recordingMethods=$recordingMethods, devices=$devices)"
    }
}
