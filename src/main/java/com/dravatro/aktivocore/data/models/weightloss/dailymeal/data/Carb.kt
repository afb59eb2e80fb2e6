/*
 * Holds optimal, upper-limit and lower-limit integers with an id.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.data

data class Carb(

    var optimal: Int = 0,

    var upperLimit: Int = 0,

    var lowerLimit: Int = 0,

    var id: String = ""
)
