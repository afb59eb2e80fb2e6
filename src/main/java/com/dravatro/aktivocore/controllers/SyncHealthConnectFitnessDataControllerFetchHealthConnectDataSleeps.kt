/*
 * Sleep sessions come from the controller's Health Connect manager for the caller's time strings,
 * and the result is passed back unchanged.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.network.ResultData

/**
 * This call matches lastSevenDaysPlusTodaySleepSessions: the same manager method, the same
 * arguments and the same result type.
 */
suspend fun SyncHealthConnectFitnessDataController.sleeps(
    startTimeString: String,
    endTimeString: String
): ResultData<List<Sleep>> =
    healthConnectManagerController.getSleepSessions(
        startTimeString,
        endTimeString
    )
