/*
 * Forwards the start and end time strings to getDailySteps on the held manager and returns its
 * ResultData unchanged, adding no validation.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.network.ResultData

suspend fun SyncHealthConnectFitnessDataController.fetchHealthConnectDateByDateDailySteps(startTime: String, endTime: String): ResultData<List<DailyStep>> {
    val response = healthConnectManagerController.getDailySteps(startTime, endTime)
    return response
}
