/*
 * Immutable data classes nest one device's details and its activities, each carrying metrics, so a
 * whole batch is one value with generated equals and copy.
 */
package com.dravatro.aktivocore.network.data.dto

data class CanonicalActivityDTO(
    val deviceId: String,
    val deviceDetails: DeviceDetails,
    val source: String,
    val activities: List<Activity>,
    val timezone: String
) {
    /**
     * Start and end times stay unparsed strings; activityTimezone is optional beside the top-level
     * timezone.
     */
    data class Activity(
        val activityTitle: String?,
        val name: String,
        val isManual: Boolean?,
        val startTime: String,
        val endTime: String,
        val activeDuration: Int?,
        val refDate: String? = null,
        val activityTimezone: String? = null,
        val metrics: List<Metric>,
        val dataAnnotation: String,
        val subSource: String = ""
    ) {
        /**
         * Values are kept as text, so readers convert numbers themselves; unit may be null.
         */
        data class Metric(
            val name: String,
            val value: String,
            val unit: String? = null
        )
    }

    data class DeviceDetails(
        val deviceModel: String,
        val deviceOs: String,
        val sdkVersion: String,
        val deviceType: String,
        val deviceName: String,
        val clientAppVersion: String,
        val deviceManufacturer: String,
    )
}
