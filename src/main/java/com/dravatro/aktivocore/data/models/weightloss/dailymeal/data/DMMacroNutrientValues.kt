/*
 * Mutable holder for one nutrient line (title, code, unit, size and value), all defaulted to zero
 * or empty strings.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.data

data class DMMacroNutrientValues(
    var title: String = "",
    var nutrientCode: String = "",
    var measuringUnit: String = "",
    var measuringSize: Double = 0.0,
    var measuringValue: Double = 0.0,
    var id: String = ""
)
