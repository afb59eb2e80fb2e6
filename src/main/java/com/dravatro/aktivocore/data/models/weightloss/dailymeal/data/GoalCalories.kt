/*
 * Mutable calorie goal with optimal, upper and lower limits; every property has a default, so it
 * can be built with no arguments.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.data

data class GoalCalories(
    var optimal: Int = 0, var upperLimit: Int = 0, var lowerLimit: Int = 0, var id:String = ""
)
