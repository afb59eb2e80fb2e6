/*
 * A Gson-mapped record of one member's meal data for a single day. It holds goal macros and
 * calories, calories consumed and burned, consumed macro totals and the per-schedule intake
 * entries, plus plan, day, date and bookkeeping keys. The nested goal objects and the two lists
 * start as empty instances, not null.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson can then
 * create the object with these defaults and overwrite only the keys present in the JSON.
 */
data class DailyMealDataSchema(

    @SerializedName("goalMacros")
    var goalMacrosSchema: GoalMacrosSchema? = GoalMacrosSchema(),

    @SerializedName("_id")
    var id: String? = null,

    @SerializedName("memberId")
    var memberId: String? = null,

    @SerializedName("totalCaloriesConsumed")
    var totalCaloriesConsumed: Double? = null,

    @SerializedName("burnedCalories")
    var burnedCalories: Int? = null,

    @SerializedName("goalCalories")
    var goalCaloriesSchema: GoalCaloriesSchema? = GoalCaloriesSchema(),

    @SerializedName("totalMacroNutritionConsumed")
    var totalMacroNutritionConsumedSchema: ArrayList<TotalMacroNutritionConsumedSchema> = ArrayList(),

    @SerializedName("intakeMealByDaySchedule")
    var intakeMealByDayScheduleSchema: ArrayList<IntakeMealByDayScheduleSchema> = ArrayList(),

    @SerializedName("dayNumber")
    var dayNumber: Int? = null,

    @SerializedName("mealPlanId")
    var mealPlanId: String? = null,

    @SerializedName("refDate")
    var refDate: String? = null,

    @SerializedName("activityLevel")
    var activityLevel: String? = null,

    @SerializedName("createdAt")
    var createdAt: String? = null,

    @SerializedName("updatedAt")
    var updatedAt: String? = null,

    @SerializedName("__v")
    var _v: Int? = null
)
