/*
 * Gson-mapped total for one consumed macronutrient, holding a title, a code, a unit and a numeric
 * amount, all nullable when the JSON omits them.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas

import com.google.gson.annotations.SerializedName

data class TotalMacroNutritionConsumedSchema(

	@SerializedName("title")
	var title: String? = null,

	@SerializedName("nutrientCode")
	var nutrientCode: String? = null,

	@SerializedName("measuringUnit")
	var measuringUnit: String? = null,

	@SerializedName("measuringValue")
	var measuringValue: Double? = null,

	@SerializedName("_id")
	var id: String? = null

){
	/**
	 * Prints all five properties in declaration order as name=value pairs; a null property prints
	 * as null.
	 */
	override fun toString(): String {
		return "TotalMacroNutritionConsumedSchema(title=$title, " +
				"nutrientCode=$nutrientCode, " +
				"measuringUnit=$measuringUnit, " +
				"measuringValue=$measuringValue, " +
				"id=$id)"
	}
}
