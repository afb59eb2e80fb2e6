/*
 * Extends SyncHealthConnectFitnessDataController to pass a start and end time string unchanged to
 * getStepsPerMinute and return its ResultData as is, without checks.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.network.ResultData

suspend fun SyncHealthConnectFitnessDataController.fetchHealthConnectDataStepsPerMinute(startTimeString: String, endTimeString: String): ResultData<List<StepPerMinute>> {
    val response = healthConnectManagerController.getStepsPerMinute(startTimeString, endTimeString)
    return response
}
