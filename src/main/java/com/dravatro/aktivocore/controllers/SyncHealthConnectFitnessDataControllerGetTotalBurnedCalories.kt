/*
 * Returns stored total-burned-calorie records between the two times from the database controller,
 * but only when the total-calories-burned permission is granted.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.TotalBurnedCalories
import com.dravatro.aktivocore.network.ResultData

suspend fun SyncHealthConnectFitnessDataController.getTotalBurnedCalories(
    startTime: String,
    endTime: String
): ResultData<List<TotalBurnedCalories>> {
    if (!healthConnectManagerController.isTotalCaloriesBurnedPermissionGranted()) {
        // A denied permission yields an empty success, so callers cannot tell it apart from a
        // range with no records.
        return ResultData.Success(emptyList())
    }
    return databaseController.getTotalBurnedCaloriesByDate(startTime, endTime)
}
