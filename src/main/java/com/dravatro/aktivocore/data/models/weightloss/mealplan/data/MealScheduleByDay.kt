/*
 * One plan day holding its meal slots plus calorie and macronutrient totals; @Keep protects it
 * from code shrinking.
 */
package com.dravatro.aktivocore.data.models.weightloss.mealplan.data

import androidx.annotation.Keep

@Keep
data class MealScheduleByDay(
    var dayNumber: Int = 0,
    var totalCalories: Int = 0,
    var totalMacroNutrition: ArrayList<TotalMacroNutrition> = arrayListOf(),
    var mealSchedule: ArrayList<MealSchedule> = arrayListOf(),
    var id: String = ""
)
