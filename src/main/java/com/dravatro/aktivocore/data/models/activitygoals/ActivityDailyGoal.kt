/*
 * Goal record pairing a target with its achieved flag and value; all-default fields allow
 * argument-free construction.
 */
package com.dravatro.aktivocore.data.models.activitygoals

data class ActivityDailyGoal(
    val goalType: String = "",
    val targetValue: Long = 0,
    val updatedAt: String = "",
    val refDate: String = "",
    val achieved: Boolean = false,
    val achievedValue: Long = 0,
    val version: Int = 0
)
