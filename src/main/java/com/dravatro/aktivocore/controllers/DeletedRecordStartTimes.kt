package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.network.ResultData

/**
 * Checks stored entities with the same UUID as [recordId] and deletes them,
 * returning the startTimes of the matches that were found.
 */
internal suspend fun SyncHealthConnectFitnessDataController.deletedRecordStartTimes(recordId: String): List<String> {
    // All six lookups always run, so a match in every table is deleted. Non-Success results and
    // missing entities are dropped, which gives zero to six start times.
    return listOfNotNull(
        (databaseController.getAndDeleteDailyStepsByRecordId(recordId) as? ResultData.Success)?.data?.startTime,
        (databaseController.getAndDeleteStepsPerMinuteByRecordId(recordId) as? ResultData.Success)?.data?.startTime,
        (databaseController.getAndDeleteExerciseByRecordId(recordId) as? ResultData.Success)?.data?.startTime,
        (databaseController.getAndDeleteSleepByRecordId(recordId) as? ResultData.Success)?.data?.startTime,
        (databaseController.getAndDeleteActiveBurnedCaloriesByRecordId(recordId) as? ResultData.Success)?.data?.startTime,
        (databaseController.getAndDeleteTotalBurnedCaloriesByRecordId(recordId) as? ResultData.Success)?.data?.startTime
    )
}
