package com.dravatro.aktivocore.data.models.weightloss.dailymeal.data

/**
 * All fields default to empty or zero, so it builds with no arguments.
 */
data class CalcMacroNutrition(

    var title: String = "",

    // Name/measure of nutrient
    var nutrientCode: String = "",

    // Unit name used to measure nutrient
    var measuringUnit: String = "",

    // The value used to measure nutrition value
    var measuringValue: Double = 0.0,

    var id: String = ""
)
