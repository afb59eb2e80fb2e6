/*
 * Bundles lists of step and activity records with a start and end Instant.
 */
package com.dravatro.aktivocore.data.models.sync

import java.time.Instant

data class SensorData(
    val startTime: Instant,
    val endTime: Instant,
    val sensorSteps: List<SensorStep>,
    val sensorActivities: List<SensorActivity>
)
