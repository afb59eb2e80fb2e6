/*
 * Holds one macronutrient target as a whole-number amount; every field defaults to empty or zero.
 */
package com.dravatro.aktivocore.data.models.weightloss.mealplan.data

data class GoalMacroNutrition(
    var title: String = "",
    var nutrientCode: String = "",
    var measuringUnit: String = "",
    var measuringValue: Int = 0,
    var id: String = ""
)
