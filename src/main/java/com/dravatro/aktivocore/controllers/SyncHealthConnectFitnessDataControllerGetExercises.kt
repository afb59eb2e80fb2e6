/*
 * Returns stored exercises between the two times from the database controller, but only when the
 * exercise permission is granted.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.network.ResultData

suspend fun SyncHealthConnectFitnessDataController.getExercises(
    startTime: String,
    endTime: String
): ResultData<List<Exercise>> {
    if (!healthConnectManagerController.isExercisePermissionGranted()) {
        // A missing permission gives an empty success rather than an error.
        return ResultData.Success(emptyList())
    }

    return databaseController.getExercisesByDate(startTime, endTime)
}
