/*
 * Gson-mapped record of one schedule entry in a day's meal intake, holding calorie figures, lists
 * of macronutrient and consumed-recipe schemas, and a skip flag. JSON keys come from each
 * @SerializedName, so renaming a property does not change the wire format.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and absent
 * keys leave scalars null and lists empty.
 */
data class IntakeMealByDayScheduleSchema(

	@SerializedName("scheduleType")
	var scheduleType: String? = null,

	@SerializedName("scheduleTypeCode")
	var scheduleTypeCode: String? = null,

	@SerializedName("totalCalories")
	var totalCalories: Double? = null,

	@SerializedName("recommendedCalories")
	var recommendedCalories: Int? = null,

	@SerializedName("calcMacroNutrition")
	var calcMacroNutritionSchemaList: ArrayList<CalcMacroNutritionSchema> = arrayListOf(),

	@SerializedName("consumedFoodRecipes")
	var consumedFoodRecipeSchemaList: ArrayList<ConsumedFoodRecipesSchema> = arrayListOf(),

	@SerializedName("skipMeal")
	var skipMeal: Boolean? = null,

	@SerializedName("_id")
	var id: String? = null

)
