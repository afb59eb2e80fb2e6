/*
 * Holds one macronutrient total in non-null fields that default to empty text or zero.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.data

data class TotalMacroNutritionConsumed(
    var title: String = "",
    var nutrientCode: String= "",
    var measuringUnit: String = "",
    var measuringValue: Double = 0.0,
    var id: String= ""
)
