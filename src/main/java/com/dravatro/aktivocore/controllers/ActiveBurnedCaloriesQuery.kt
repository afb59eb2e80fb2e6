package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.ActiveBurnedCalories
import com.dravatro.aktivocore.network.ResultData

/**
 * Gets the active burned calories data for the given start and end time
 */
internal suspend fun SyncHealthConnectFitnessDataController.getActiveBurnedCaloriesForSync(
    startTime: String,
    endTime: String
): ResultData<List<ActiveBurnedCalories>> {
    // Without this permission the result is an empty success rather than an error, so the sync
    // goes on without calories and the database is not queried.
    if (!healthConnectManagerController.isActiveBurnedCaloriesPermissionGranted()) {
        return ResultData.Success(emptyList())
    }
    return databaseController.getActiveBurnedCaloriesByDate(startTime, endTime)
}
