/*
 * Goal target record; isDefault starts true unless set otherwise.
 */
package com.dravatro.aktivocore.data.models.activitygoals

data class ActivityGoal(
    val goalType: String = "",
    val targetValue: Long = 0,
    val isDefault: Boolean = true,
    val updatedAt: String = ""
)
