/*
 * Returns stored sleeps between the two times from the database controller, but only when the
 * sleep permission is granted.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.network.ResultData

suspend fun SyncHealthConnectFitnessDataController.getSleeps(
    startTime: String,
    endTime: String
): ResultData<List<Sleep>> {
    if (!healthConnectManagerController.isSleepPermissionGranted()) {
        // Without permission, callers get an empty success, not a failure.
        return ResultData.Success(emptyList())
    }

    return databaseController.getSleepsByDate(startTime, endTime)
}
