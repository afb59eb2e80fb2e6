/*
 * Pairs three current values with integer goals; current values are Long, Double and Int.
 */
package com.weldalia.elrotra.model.health

data class ActivityRings(
    val exerciseMinutes: Long,
    val exerciseGoalMinutes: Int,
    val moveCalories: Double,
    val moveGoalCalories: Int,
    val standHours :Int,
    val standGoalHours:Int
)
