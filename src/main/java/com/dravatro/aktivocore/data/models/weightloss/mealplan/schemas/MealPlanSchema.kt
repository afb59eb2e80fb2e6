/*
 * Envelope for a response whose meal plan sits under the JSON "data" key.
 */
package com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas

import com.google.gson.annotations.SerializedName

data class MealPlanSchema(

	@SerializedName("data")
	val data: MealPlanDataSchema? = MealPlanDataSchema()
)
