/*
 * A Gson-mapped record of one macronutrient's measurement: title, nutrient code, unit, and size
 * and value as doubles. JSON "_id" maps to id, and every field defaults to null.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas

import com.google.gson.annotations.SerializedName

data class DMMacroNutrientValuesSchema(

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("nutrientCode")
    var nutrientCode: String? = null,

    @SerializedName("measuringUnit")
    var measuringUnit: String? = null,

    @SerializedName("measuringSize")
    var measuringSize: Double? = null,

    @SerializedName("measuringValue")
    var measuringValue: Double? = null,

    @SerializedName("_id")
    var id: String? = null
)
