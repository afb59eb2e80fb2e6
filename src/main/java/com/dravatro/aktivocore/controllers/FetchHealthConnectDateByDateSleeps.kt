/*
 * Forwards both time strings to getSleepSessions and returns its ResultData as received, so
 * whatever it builds reaches the caller unchanged.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.network.ResultData

suspend fun SyncHealthConnectFitnessDataController.fetchHealthConnectDateByDateSleeps(startTime: String, endTime: String): ResultData<List<Sleep>> {
    val response = healthConnectManagerController.getSleepSessions(startTime, endTime)
    return response
}
