/*
 * Maps dates to minutes, with average, minimum and maximum stored as given rather than computed
 * here.
 */
package com.weldalia.elrotra.model.health

import java.time.LocalDate

data class SleepData(
    val perDayMinutes: Map<LocalDate, Long>,
    val avgMinutes: Long,
    val minMinutes: Long,
    val maxMinutes: Long
)
