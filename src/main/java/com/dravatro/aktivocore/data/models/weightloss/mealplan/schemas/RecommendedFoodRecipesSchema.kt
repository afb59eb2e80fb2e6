/*
 * Describes one recommended food or recipe entry in a meal schedule, mapped by Gson through the
 * SerializedName keys; "macronutrientValues" fills macronutrientValueSchemaList and "_id" fills
 * id.
 */
package com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves null, or an empty list.
 */
data class RecommendedFoodRecipesSchema(
        @SerializedName("calories")
        var calories: Int? = null,

        @SerializedName("consumed")
        var consumed: Boolean? = null,

        @SerializedName("servingType")
        var servingType: String? = null,

        @SerializedName("servingTypeValue")
        var servingTypeValue: Double? = null,

        @SerializedName("macronutrientValues")
        var macronutrientValueSchemaList: ArrayList<MacroNutrientValuesSchema> = arrayListOf(),

        @SerializedName("foodRecipeId")
        var foodRecipeId: String? = null,

        @SerializedName("sourceType")
        var sourceType: String? = null,

        @SerializedName("_id")
        var id: String? = null
)
