/*
 * Exercise sessions come from the controller's Health Connect manager, and the result is passed
 * back unchanged in a ResultData.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.network.ResultData

/**
 * Both time strings go through as given, so this code does not compute or check a seven-day
 * window.
 */
suspend fun SyncHealthConnectFitnessDataController.lastSevenDaysPlusTodayExerciseSessions(
    startTimeString: String,
    endTimeString: String
): ResultData<List<Exercise>> =
    healthConnectManagerController.getExerciseSessions(
        startTimeString,
        endTimeString
    )
