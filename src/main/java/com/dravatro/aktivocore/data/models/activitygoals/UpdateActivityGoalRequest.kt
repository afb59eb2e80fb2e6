/*
 * Request payload carrying goal type, frequency, target value and reference date.
 */
package com.dravatro.aktivocore.data.models.activitygoals

data class UpdateActivityGoalRequest(
    val goalType: String = "",
    val frequency: String = "",
    val targetValue: Long = 0,
    val refDate: String = ""
)
