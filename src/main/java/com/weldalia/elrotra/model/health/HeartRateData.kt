/*
 * LinkedHashMap keeps date keys in insertion order, alongside summary values and labels.
 */
package com.weldalia.elrotra.model.health

import java.time.LocalDate

data class HeartRateData(
    val perDayAvgBpm: LinkedHashMap<LocalDate, Int>,
    val avgBpm: Int,
    val minBpm: Int,
    val maxBpm: Int,
    val labels: List<String>
)
