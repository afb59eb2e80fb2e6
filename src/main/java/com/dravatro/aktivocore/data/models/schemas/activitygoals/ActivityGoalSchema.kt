/*
 * Carries an activity goal parsed from JSON: its type, target, update time and a flag marking it
 * as the default.
 */
package com.dravatro.aktivocore.data.models.schemas.activitygoals

import com.google.gson.annotations.SerializedName

data class ActivityGoalSchema(
    @SerializedName("goalType") val goalType: String?,
    @SerializedName("targetValue") val targetValue: Long?,
    @SerializedName("isDefault") val isDefault: Boolean?,
    @SerializedName("updatedAt") val updatedAt: String?,
)
