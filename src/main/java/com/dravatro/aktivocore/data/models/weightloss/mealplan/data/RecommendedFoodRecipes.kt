/*
 * A recipe suggested for a meal slot, carrying calories, serving size, macronutrients and a
 * consumed flag; the defaults allow no-argument construction.
 */
package com.dravatro.aktivocore.data.models.weightloss.mealplan.data

data class RecommendedFoodRecipes(
    var calories: Int = 0,
    var consumed: Boolean = false,
    var servingType: String = "",
    var servingTypeValue: Double = 0.0,
    var macronutrientValue: ArrayList<MacroNutrientValues> = arrayListOf(),
    var foodRecipeId: String = "",
    var sourceType: String = "",
    var Id: String = ""
)
