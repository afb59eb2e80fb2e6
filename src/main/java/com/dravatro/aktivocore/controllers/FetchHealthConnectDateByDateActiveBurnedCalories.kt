/*
 * Adds to SyncHealthConnectFitnessDataController a suspending call that forwards the start and end
 * strings to getActiveBurnedCalories and returns its ResultData without change.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.ActiveBurnedCalories
import com.dravatro.aktivocore.network.ResultData

suspend fun SyncHealthConnectFitnessDataController.fetchHealthConnectDateByDateActiveBurnedCalories(startTime: String, endTime: String): ResultData<List<ActiveBurnedCalories>> {
    val response = healthConnectManagerController.getActiveBurnedCalories(startTime, endTime)
    return response
}
