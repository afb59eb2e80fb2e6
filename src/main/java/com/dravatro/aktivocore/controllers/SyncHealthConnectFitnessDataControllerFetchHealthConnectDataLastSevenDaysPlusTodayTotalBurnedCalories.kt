/*
 * Total burned calories come from the controller's Health Connect manager, and the result is
 * passed back unchanged, including any failure inside the ResultData.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.TotalBurnedCalories
import com.dravatro.aktivocore.network.ResultData

/**
 * Both time strings go through as given, so this code does not compute or check a seven-day
 * window.
 */
suspend fun SyncHealthConnectFitnessDataController.lastSevenDaysPlusTodayTotalBurnedCalories(
    startTimeString: String,
    endTimeString: String
): ResultData<List<TotalBurnedCalories>> =
    healthConnectManagerController.getTotalBurnedCalories(
        startTimeString,
        endTimeString
    )
