/*
 * Gson maps one meal plan's JSON object onto this mutable holder, binding each property to its
 * JSON key through @SerializedName. The scalar fields default to null. The goal macro, tag and
 * day-schedule lists default to empty ArrayLists, and they stay empty when the key is missing from
 * the JSON.
 */
package com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use,
 * which keeps these defaults for omitted keys. An explicit JSON null still overwrites a list
 * despite its non-null type.
 */
data class MealPlanDataSchema(

	@SerializedName("_id")
	var id: String? = null,

	@SerializedName("memberId")
	var memberId: String? = null,

	@SerializedName("companyId")
	var companyId: String? = null,

	@SerializedName("createdBy")
	var createdBy: String? = null,

	@SerializedName("goalCalories")
	var goalCalories: Int? = null,

    @SerializedName("goalMacroNutrition")
	var goalMacroNutritionSchemaList: ArrayList<GoalMacroNutritionSchema> = ArrayList(),

	@SerializedName("mealType")
	var mealType: String? = null,

	@SerializedName("tags")
	var tags: ArrayList<String> = ArrayList(),

	@SerializedName("startDate")
	var startDate: String? = null,

	@SerializedName("endDate")
	var endDate: String? = null,

	@SerializedName("setSeqNumber")
	var setSeqNumber: Int? = null,

	@SerializedName("mealScheduleByDay")
	var mealScheduleByDaySchemaList: ArrayList<MealScheduleByDaySchema> = ArrayList(),

	@SerializedName("createdAt")
	var createdAt: String? = null,

	@SerializedName("updatedAt")
	var updatedAt: String? = null,

	@SerializedName("__v")
	var _v: Int? = null
)
