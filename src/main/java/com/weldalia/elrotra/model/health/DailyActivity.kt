/*
 * Holds one date's whole step count, with distance and floors as doubles.
 */
package com.weldalia.elrotra.model.health

import java.time.LocalDate

data class DailyActivity(
    val date: LocalDate,
    val steps: Long,
    val distanceMeters: Double,
    val floors: Double
)
