package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectData
import com.dravatro.aktivocore.network.ResultData

/**
 * Stores every record list of one Health Connect batch. The lists are written one after the other,
 * and the first failed write ends the run with its error.
 */
internal suspend fun SyncHealthConnectFitnessDataController.insertHealthConnectDataToDb(
    healthConnectData: HealthConnectData
): ResultData<Unit> {
    val writes: List<suspend () -> ResultData<Unit>> = listOf(
        { databaseController.insertDailySteps(healthConnectData.dailySteps) },
        { databaseController.insertStepsPerMinute(healthConnectData.stepsPerMinute) },
        { databaseController.insertExercises(healthConnectData.exercises) },
        { databaseController.insertSleeps(healthConnectData.sleeps) },
        { databaseController.insertActiveBurnedCalories(healthConnectData.activeBurnedCalories) },
        { databaseController.insertTotalBurnedCalories(healthConnectData.totalBurnedCalories) },
    )
    for (write in writes) {
        val result = write()
        if (result is ResultData.Error) return result
    }
    return ResultData.Success(Unit)
}
