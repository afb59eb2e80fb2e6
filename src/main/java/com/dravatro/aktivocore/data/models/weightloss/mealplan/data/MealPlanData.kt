/*
 * Holds one meal plan with a calorie goal, GoalMacroNutrition targets and day schedules; every
 * field has a default, so it can be built empty.
 */
package com.dravatro.aktivocore.data.models.weightloss.mealplan.data

data class MealPlanData(
    var id: String = "",
    var memberId: String = "",
    var companyId: String = "",
    var createdBy: String = "",
    var goalCalories: Int = 0,
    var goalMacroNutritionList: ArrayList<GoalMacroNutrition> = arrayListOf(),
    var mealType: String = "",
    var tags: ArrayList<String> = arrayListOf(),
    var startDate: String = "",
    var endDate: String = "",
    var setSeqNumber: Int = 0,
    var mealScheduleByDayList: ArrayList<MealScheduleByDay> = arrayListOf(),
    var createdAt: String = "",
    var updatedAt: String = "",
    var _v: Int = 0
)
