/*
 * Declares two suspend reads of raw exercise sessions between two instants, each wrapped in
 * ResultData; by its name, the second variant includes metrics.
 */
package com.dravatro.aktivocore.wrappers

import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectRawExerciseSession
import com.dravatro.aktivocore.network.ResultData

import java.time.Instant

interface HealthConnectExerciseApiWrapper {

    suspend fun readExerciseSessionsByTimeRange(
        startTime: Instant,
        endTime: Instant
    ): ResultData<List<HealthConnectRawExerciseSession>>

    suspend fun readExerciseSessionsWithMetricsByTimeRange(
        startTime: Instant,
        endTime: Instant
    ): ResultData<List<HealthConnectRawExerciseSession>>
}
