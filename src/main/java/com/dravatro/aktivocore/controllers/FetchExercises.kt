/*
 * Delegates an exercise query over the given time window to the Health Connect manager's exercise
 * session lookup.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.network.ResultData

/**
 * Fetch data of exercises from health connect
 */
internal suspend fun SyncHealthConnectFitnessDataController.fetchExercises(
    startTimeString: String,
    endTimeString: String
): ResultData<List<Exercise>> {
    // No filtering or mapping happens here; the ResultData is returned directly.
    return healthConnectManagerController.getExerciseSessions(startTimeString, endTimeString)
}
