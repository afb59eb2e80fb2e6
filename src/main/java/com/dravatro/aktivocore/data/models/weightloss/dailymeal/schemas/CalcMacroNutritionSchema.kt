/*
 * Gson maps one macronutrient record from JSON, taking its id from the "_id" key, and leaves any
 * field null when its key is absent.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas

import com.google.gson.annotations.SerializedName

/**
 * Its fields mirror TotalMacroNutritionConsumed but are nullable, whereas that class defaults to
 * empty text and zero.
 */
data class CalcMacroNutritionSchema(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("nutrientCode")
    var nutrientCode: String? = null,
    @SerializedName("measuringUnit")
    var measuringUnit: String? = null,
    @SerializedName("measuringValue")
    var measuringValue: Double? = null,
    @SerializedName("_id")
    var id: String? = null
)
