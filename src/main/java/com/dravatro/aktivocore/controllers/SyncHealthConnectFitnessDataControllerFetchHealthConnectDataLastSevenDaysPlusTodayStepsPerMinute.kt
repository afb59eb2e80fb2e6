/*
 * Per-minute step records come from the controller's Health Connect manager, and the result is
 * passed back unchanged in a ResultData.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.network.ResultData

/**
 * Both time strings go through as given, so this code does not compute or check a seven-day
 * window.
 */
suspend fun SyncHealthConnectFitnessDataController.lastSevenDaysPlusTodayStepsPerMinute(
    startTimeString: String,
    endTimeString: String
): ResultData<List<StepPerMinute>> =
    healthConnectManagerController.getStepsPerMinute(
        startTimeString,
        endTimeString
    )
