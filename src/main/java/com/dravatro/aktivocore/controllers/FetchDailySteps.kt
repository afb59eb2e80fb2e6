/*
 * Delegates a daily steps query over the given time window to the Health Connect manager
 * controller.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.network.ResultData

/**
 * Fetch data of Steps from health connect
 */
internal suspend fun SyncHealthConnectFitnessDataController.fetchDailySteps(
    startTimeString: String,
    endTimeString: String
): ResultData<List<DailyStep>> {
    // The manager's ResultData is returned without change; the time strings are not checked here.
    return healthConnectManagerController.getDailySteps(startTimeString, endTimeString)
}
