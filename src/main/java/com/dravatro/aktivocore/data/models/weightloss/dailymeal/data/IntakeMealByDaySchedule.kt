/*
 * Mutable per-meal record pairing a schedule type and code with calorie totals (a Double) and a
 * recommended Int, macro and recipe lists, and a skip flag; all properties default.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.data

import java.util.ArrayList

data class IntakeMealByDaySchedule(
    var scheduleType: String = "", var scheduleTypeCode: String = "",
    var totalCalories: Double = 0.0,
    var recommendedCalories: Int = 0,
    var calcMacroNutritionList: ArrayList<CalcMacroNutrition> = ArrayList(),
    var consumedFoodRecipeList: ArrayList<ConsumedFoodRecipes> = ArrayList(),
    var skipMeal: Boolean = false, var id:String = ""
)
