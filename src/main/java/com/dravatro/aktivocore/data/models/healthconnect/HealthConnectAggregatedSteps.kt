/*
 * Carries one aggregated step-count result as an Int total beside Int values and lists of zone
 * offsets, origins, recording methods and Device entries. It mirrors the active-calories model
 * field for field, differing only in the numeric type.
 */
package com.dravatro.aktivocore.data.models.healthconnect

import com.dravatro.aktivocore.data.models.sync.Device

data class HealthConnectAggregatedSteps(
    val refDate: String,
    val startTime: String,
    val endTime: String,
    val recordId: String,
    val value: Int,
    val values: List<Int>,
    val startZoneOffsets: List<String>,
    val endZoneOffsets: List<String>,
    val dataOrigins: List<String>,
    val recordingMethods: List<String>,
    val devices: List<Device>,
)
{
    override fun toString(): String {
        // The two literals joined by + still give one line, with all eleven properties in
        // declaration order.
        return "HealthConnectAggregatedSteps(refDate=$refDate, startTime=$startTime, endTime=$endTime, recordId=$recordId, value=$value, values=$values, " +
                "startZoneOffsets=$startZoneOffsets, endZoneOffsets=$endZoneOffsets, dataOrigins=$dataOrigins, recordingMethods=$recordingMethods, devices=$devices)"
    }
}
