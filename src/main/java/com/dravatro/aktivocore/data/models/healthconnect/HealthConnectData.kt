package com.dravatro.aktivocore.data.models.healthconnect

import com.dravatro.aktivocore.data.models.sync.ActiveBurnedCalories
import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.data.models.sync.TotalBurnedCalories
import java.time.Instant

/**
 * Health Connect data received
 *
 * @property startTime - Instant
 * @property endTime - Instant
 * @property dailySteps - List of daily steps
 * @property stepsPerMinute - List of step per min
 * @property exercises - List of exercises received
 * @property sleeps - List of sleeps received
 * @property activeBurnedCalories - List of active burned calories received
 * @property totalBurnedCalories - List of total burned calories received
 * @property nextChangesToken - next changes token
 */
data class HealthConnectData(
    val startTime: Instant,
    val endTime: Instant,
    val dailySteps: List<DailyStep>,
    val stepsPerMinute: List<StepPerMinute>,
    val exercises: List<Exercise>,
    val sleeps: List<Sleep>,
    val activeBurnedCalories: List<ActiveBurnedCalories>,
    val totalBurnedCalories: List<TotalBurnedCalories>,
    val nextChangesToken: String,
)
