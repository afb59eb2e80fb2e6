package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.network.ResultData

/**
 * Gets the daily steps data for the given start and end time
 */
internal suspend fun SyncHealthConnectFitnessDataController.getDailyStepsForSync(
    startTime: String,
    endTime: String
): ResultData<List<DailyStep>> {
    // Without step permission the result is an empty success, so the sync still runs and the
    // database is not queried.
    if (!healthConnectManagerController.isStepsPermissionGranted()) {
        return ResultData.Success(emptyList())
    }
    return databaseController.getDailyStepsByDate(startTime, endTime)
}
