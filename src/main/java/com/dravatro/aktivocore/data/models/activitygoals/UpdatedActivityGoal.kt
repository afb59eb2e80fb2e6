/*
 * Holds one activity goal's type, frequency, target value and updatedAt text.
 */
package com.dravatro.aktivocore.data.models.activitygoals

data class UpdatedActivityGoal(
    val goalType : String = "",
    val frequency : String = "",
    val targetValue : Long = 0,
    val updatedAt : String = ""
)
