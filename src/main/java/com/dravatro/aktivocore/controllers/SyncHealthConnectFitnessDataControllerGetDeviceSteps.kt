/*
 * Passes the start and end times straight to the database controller and returns its device-step
 * result unchanged, without checking any permission.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.devicesteps.DeviceSteps
import com.dravatro.aktivocore.network.ResultData

suspend fun SyncHealthConnectFitnessDataController.getDeviceSteps(
    startTime: String,
    endTime: String
): ResultData<List<DeviceSteps>> {
    return databaseController.getDeviceSteps(startTime, endTime)
}
