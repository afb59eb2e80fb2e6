package com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, so any key absent from the response stays null
 * after parsing.
 */
data class TotalMacroNutritionSchema(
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
