/*
 * Passes start and end time strings straight to getTotalBurnedCalories and returns the ResultData
 * unchanged, matching fetchHealthConnectDataTotalBurnedCalories for the same arguments.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.TotalBurnedCalories
import com.dravatro.aktivocore.network.ResultData

suspend fun SyncHealthConnectFitnessDataController.fetchHealthConnectDateByDateTotalBurnedCalories(startTime: String, endTime: String): ResultData<List<TotalBurnedCalories>> {
    val response = healthConnectManagerController.getTotalBurnedCalories(startTime, endTime)
    return response
}
