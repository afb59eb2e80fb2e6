/*
 * Holds one meal schedule as Gson reads it from JSON: the schedule type, its code, a calorie
 * total, and a list of recommended food or recipe entries, with the JSON key "_id" filling id.
 */
package com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas

import com.google.gson.annotations.SerializedName

data class MealScheduleSchema(
        @SerializedName("scheduleType")
        var scheduleType: String? = null,

        @SerializedName("scheduleTypeCode")
        var scheduleTypeCode: String? = null,

        @SerializedName("totalCalories")
        var totalCalories: Int? = null,

        @SerializedName("recommendedFoodRecipes")
        var recommendedFoodRecipesList: ArrayList<RecommendedFoodRecipesSchema> = arrayListOf(),

        @SerializedName("_id")
        var id: String? = null


)
