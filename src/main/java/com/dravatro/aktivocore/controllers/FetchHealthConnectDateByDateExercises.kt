/*
 * Suspends until getExerciseSessions answers for the given start and end strings, then hands back
 * that ResultData with no mapping or checks.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.network.ResultData

suspend fun SyncHealthConnectFitnessDataController.fetchHealthConnectDateByDateExercises(startTime: String, endTime: String): ResultData<List<Exercise>> {
    val response = healthConnectManagerController.getExerciseSessions(startTime, endTime)
    return response
}
