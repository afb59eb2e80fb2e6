/*
 * Holds a per-day integer list plus two summary integers that the caller supplies.
 */
package com.weldalia.elrotra.model.health

data class ExerciseMinutesData(
    val perDayMinutes: List<Int>,
    val avgMinutes: Int,
    val latestMinutes: Int
)
