/*
 * Holds one step-counter sensor reading, with its timestamp, date and timezone kept as strings.
 */
package com.dravatro.aktivocore.data.models.sync

data class StepCounterData(
    val eventTimestamp: String,
    val value: Int,
    val accuracy: Int,
    val date: String,
    val sensorType: String,
    val timezone: String
)
