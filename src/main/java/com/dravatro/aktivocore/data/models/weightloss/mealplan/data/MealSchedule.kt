/*
 * One meal slot within a daily plan, holding its type, calorie total and recommended recipes.
 */
package com.dravatro.aktivocore.data.models.weightloss.mealplan.data

data class MealSchedule(
    var scheduleType: String = "",
    var scheduleTypeCode: String = "",
    var totalCalories: Int = 0,
    var recommendedFoodRecipes: ArrayList<RecommendedFoodRecipes> = arrayListOf(),
    var id: String = ""

)
