package com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent JSON keys stay null; a fractional measuringValue is
 * rounded to the nearest Int.
 */
data class GoalMacroNutritionSchema(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("nutrientCode")
    var nutrientCode: String? = null,
    @SerializedName("measuringUnit")
    var measuringUnit: String? = null,
    @SerializedName("measuringValue")
    @JsonAdapter(FractionalIntAdapter::class)
    var measuringValue: Int? = null,
    @SerializedName("_id")
    var id: String? = null
)
