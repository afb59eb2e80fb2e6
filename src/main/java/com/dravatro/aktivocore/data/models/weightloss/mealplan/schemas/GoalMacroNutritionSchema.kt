package com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent JSON keys stay null; the Int measuringValue fails on
 * fractional numbers.
 */
data class GoalMacroNutritionSchema(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("nutrientCode")
    var nutrientCode: String? = null,
    @SerializedName("measuringUnit")
    var measuringUnit: String? = null,
    @SerializedName("measuringValue")
    var measuringValue: Int? = null,
    @SerializedName("_id")
    var id: String? = null
)
