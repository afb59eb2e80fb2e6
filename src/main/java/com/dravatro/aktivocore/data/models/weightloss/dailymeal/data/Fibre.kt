/*
 * Same shape as Fats: optimal, upper and lower integer limits plus an id.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.data

data class Fibre(
    var optimal: Int = 0,
    var upperLimit: Int = 0,
    var lowerLimit: Int = 0,
    var id: String = "",
)
