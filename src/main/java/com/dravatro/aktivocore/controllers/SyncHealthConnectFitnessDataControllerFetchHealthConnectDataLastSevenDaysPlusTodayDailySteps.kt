/*
 * Daily step counts come from the controller's Health Connect manager, and the result is passed
 * back unchanged.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.network.ResultData

/**
 * The caller picks the range: both strings go through without parsing, so this code does not
 * enforce a seven-day span.
 */
suspend fun SyncHealthConnectFitnessDataController.lastSevenDaysPlusTodayDailySteps(
    startTimeString: String,
    endTimeString: String
): ResultData<List<DailyStep>> =
    healthConnectManagerController.getDailySteps(
        startTimeString,
        endTimeString
    )
