/*
 * Holds one day's meal record for a member, pairing calorie and macro goals with consumed totals
 * and scheduled meals.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.data

/**
 * Every property has a mutable default, so a no-argument instance can be built and filled in
 * later.
 */
data class DailyMealData(
    var goalMacros: GoalMacros = GoalMacros(),
    var id: String = "",
    var memberId: String = "",
    var totalCaloriesConsumed: Double = 0.0,
    var burnedCalories: Int = 0,
    var goalCalories: GoalCalories = GoalCalories(),
    var totalMacroNutritionConsumed: ArrayList<TotalMacroNutritionConsumed> = arrayListOf(),
    var intakeMealByDaySchedule: ArrayList<IntakeMealByDaySchedule> = arrayListOf(),
    var dayNumber: Int = 0,
    var mealPlanId: String = "",
    var refDate: String = "",
    var activityLevel: String = "",
    var createdAt: String = "",
    var updatedAt: String = "",
    var _v: Int = 0,
)
