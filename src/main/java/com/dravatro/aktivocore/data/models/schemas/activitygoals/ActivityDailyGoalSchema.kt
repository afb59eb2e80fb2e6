/*
 * Carries one day's activity goal from JSON: its target, whether it was reached and the value
 * achieved.
 */
package com.dravatro.aktivocore.data.models.schemas.activitygoals

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON leave their fields null; the "__v" key fills version.
 */
data class ActivityDailyGoalSchema(
    @SerializedName("goalType") val goalType: String?,
    @SerializedName("targetValue") val targetValue: Long?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("refDate") val refDate: String?,
    @SerializedName("achieved") val achieved: Boolean?,
    @SerializedName("achievedValue") val achievedValue: Long?,
    @SerializedName("__v") val version: Int?,
)
