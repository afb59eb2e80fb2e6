/*
 * Returns stored per-minute step records between the two times from the database controller, but
 * only when the steps permission is granted.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.network.ResultData

suspend fun SyncHealthConnectFitnessDataController.getStepsPerMinute(
    startTime: String,
    endTime: String
): ResultData<List<StepPerMinute>> {
    if (!healthConnectManagerController.isStepsPermissionGranted()) {
        // A denied permission is reported as an empty success rather than an error.
        return ResultData.Success(emptyList())
    }
    return databaseController.getStepsPerMinuteByDate(startTime, endTime)
}
