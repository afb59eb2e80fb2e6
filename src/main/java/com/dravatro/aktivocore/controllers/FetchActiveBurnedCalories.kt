/*
 * Passes the start and end time strings straight to the Health Connect manager to fetch active
 * burned calories for that window.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.ActiveBurnedCalories
import com.dravatro.aktivocore.network.ResultData

/**
 * Fetch data of Active Burned Calories from health connect
 */
internal suspend fun SyncHealthConnectFitnessDataController.fetchActiveBurnedCalories(
    startTimeString: String,
    endTimeString: String
): ResultData<List<ActiveBurnedCalories>> {
    // The manager's ResultData, success or failure, is returned as is, with no parsing or mapping
    // here.
    return healthConnectManagerController.getActiveBurnedCalories(startTimeString, endTimeString)
}
