/*
 * Sleep sessions come from the controller's Health Connect manager, and the result is returned
 * unchanged in a ResultData.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.network.ResultData

/**
 * This makes the same call as sleeps, so a change to either one may need the same change in the
 * other.
 */
suspend fun SyncHealthConnectFitnessDataController.lastSevenDaysPlusTodaySleepSessions(
    startTimeString: String,
    endTimeString: String
): ResultData<List<Sleep>> =
    healthConnectManagerController.getSleepSessions(
        startTimeString,
        endTimeString
    )
