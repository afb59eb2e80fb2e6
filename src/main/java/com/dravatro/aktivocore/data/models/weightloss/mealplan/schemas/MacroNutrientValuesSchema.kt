/*
 * Holds one macronutrient entry read by Gson; every field defaults to null, so absent JSON keys
 * stay null.
 */
package com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas

import com.google.gson.annotations.SerializedName

/**
 * Unlike GoalMacroNutritionSchema, measuringValue here is a plain Double with no adapter, so
 * fractional amounts keep their decimals.
 */
data class MacroNutrientValuesSchema(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("nutrientCode")
    var nutrientCode: String? = null,
    @SerializedName("measuringUnit")
    var measuringUnit: String? = null,
    @SerializedName("measuringSize")
    var measuringSize: Int? = null,
    @SerializedName("measuringValue")
    var measuringValue: Double? = null,
    @SerializedName("_id")
    var id: String? = null
)
