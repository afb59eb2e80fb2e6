/*
 * Forwards start and end strings to getStepsPerMinute and returns its ResultData unchanged; it
 * behaves the same as fetchHealthConnectDataStepsPerMinute for equal arguments.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.network.ResultData

suspend fun SyncHealthConnectFitnessDataController.fetchHealthConnectDateByDateStepsPerMinute(startTime: String, endTime: String): ResultData<List<StepPerMinute>> {
    val response = healthConnectManagerController.getStepsPerMinute(startTime, endTime)
    return response
}
