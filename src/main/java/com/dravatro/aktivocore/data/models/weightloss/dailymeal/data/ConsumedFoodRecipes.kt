/*
 * Mutable holder for one consumed food or recipe entry: calories, serving and measuring amounts,
 * and a list of DMMacroNutrientValues, all defaulted so it can be built with no arguments.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.data

data class ConsumedFoodRecipes(
    var calories: Double = 0.0,
    var servingType: String = "",
    var servingTypeValue: Double = 0.0,
    var measuringUnit: String = "",
    var measuringValue: Double = 0.0,
    var macroNutrientValueList: ArrayList<DMMacroNutrientValues> = arrayListOf(),
    var foodRecipeId: String = "",
    var sourceType: String = "",
    var id: String = ""
)
