/*
 * Gson reads one consumed food or recipe entry: its calories, serving type and amount, measuring
 * unit and value, source type, recipe id, and a nested list of DMMacroNutrientValuesSchema stored
 * under the "macronutrientValues" key.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Scalar fields default to null, while the macronutrient list starts as an empty ArrayList, so an
 * entry whose JSON lacks that key yields an empty list.
 */
data class ConsumedFoodRecipesSchema(
    @SerializedName("calories")
    var calories: Double?= null,
    @SerializedName("servingType")
    var servingType: String?= null,
    @SerializedName("servingTypeValue")
    var servingTypeValue: Double?= null,
    @SerializedName("measuringUnit")
    var measuringUnit: String?= null,
    @SerializedName("measuringValue")
    var measuringValue: Double?= null,
    @SerializedName("macronutrientValues")
    var macroNutrientValueSchemaList: ArrayList<DMMacroNutrientValuesSchema> = arrayListOf(),
    @SerializedName("foodRecipeId")
    var foodRecipeId: String?= null,
    @SerializedName("sourceType")
    var sourceType: String?= null,
    @SerializedName("_id")
    var id: String?= null,
)
