/*
 * Holds an integer step count and a fractional distance as one immutable value.
 */
package com.weldalia.elrotra.model.health

data class ActivityTrends(
    val steps: Int,
    val distanceKm: Double
)
