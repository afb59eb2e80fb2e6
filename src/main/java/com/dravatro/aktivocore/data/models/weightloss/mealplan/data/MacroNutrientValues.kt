/*
 * Holds one nutrient's amount; unlike GoalMacroNutrition, measuringValue here is a Double, so
 * fractional amounts fit.
 */
package com.dravatro.aktivocore.data.models.weightloss.mealplan.data

data class MacroNutrientValues(
    var title: String = "",
    var nutrientCode: String = "",
    var measuringUnit: String = "",
    var measuringSize: Int = 0,
    var measuringValue: Double = 0.0,
    var id: String = ""
)
