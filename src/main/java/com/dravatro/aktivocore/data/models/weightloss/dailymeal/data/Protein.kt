/*
 * Mutable protein goal with optimal, upper and lower limits, shaped like the calorie goal; all
 * values default to zero or empty.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.data

data class Protein(
    var optimal: Int = 0, var upperLimit: Int = 0, var lowerLimit: Int = 0, var id:String = ""
)
