/*
 * Carries a goal parsed from JSON with its frequency and update time; its target arrives as a
 * Long, not a string.
 */
package com.dravatro.aktivocore.data.models.schemas.activitygoals

import com.google.gson.annotations.SerializedName

data class UpdatedActivityGoalSchema(
    @SerializedName("goalType") val goalType: String?,
    @SerializedName("frequency") val frequency: String?,
    @SerializedName("targetValue") val targetValue: Long?,
    @SerializedName("updatedAt") val updatedAt: String?,
)
