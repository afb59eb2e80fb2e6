/*
 * Holds one day of a meal plan as parsed by Gson: the day number, the calorie and macro totals,
 * and the meals scheduled that day.
 */
package com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Absent keys leave the lists empty and the scalars null.
 */
data class MealScheduleByDaySchema(

    @SerializedName("dayNumber")
    var dayNumber: Int? = null,

    @SerializedName("totalCalories")
    var totalCalories: Int? = null,

    @SerializedName("totalMacroNutrition")
    var totalMacroNutritionList: ArrayList<TotalMacroNutritionSchema> = ArrayList(),

    @SerializedName("mealSchedule")
    var mealScheduleSchemaList: ArrayList<MealScheduleSchema> = ArrayList(),

    @SerializedName("_id")
    var id: String? = null
)
