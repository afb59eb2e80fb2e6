/*
 * Shapes a goal change for Gson to write as JSON; unlike the other goal records here, its target
 * is a string.
 */
package com.dravatro.aktivocore.data.models.schemas.activitygoals

import com.google.gson.annotations.SerializedName

data class UpdateActivityGoalSchema(
    @SerializedName("goalType") val goalType: String?,
    @SerializedName("frequency") val frequency: String?,
    @SerializedName("targetValue") val targetValue: String?,
    @SerializedName("refDate") val refDate: String?,
)
