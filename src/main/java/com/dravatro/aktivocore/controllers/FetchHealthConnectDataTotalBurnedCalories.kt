/*
 * Passes the start and end time strings unchanged to the manager's getTotalBurnedCalories and
 * returns its ResultData untouched, doing no parsing or validation of its own.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.TotalBurnedCalories
import com.dravatro.aktivocore.network.ResultData

suspend fun SyncHealthConnectFitnessDataController.fetchHealthConnectDataTotalBurnedCalories(startTimeString: String, endTimeString: String): ResultData<List<TotalBurnedCalories>> {
    val response = healthConnectManagerController.getTotalBurnedCalories(startTimeString, endTimeString)
    return response
}
