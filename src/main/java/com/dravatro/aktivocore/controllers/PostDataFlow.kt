/*
 * Syncs Health Connect history to the local database and the server one week at a time, and
 * reports each stage to the given collector. Three gate checks run first, and each one ends the
 * sync with a single error update. Then a start update is sent, and each week goes through fetch,
 * insert and send, in that order. Any failing step emits an error carrying that step's message and
 * returns, so no later week is processed.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.controllers.syncdata.SyncProgressStateEnum
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectData
import com.dravatro.aktivocore.data.models.syncfitnessdata.DataSourceSyncInfo
import com.dravatro.aktivocore.network.ResultData
import java.time.LocalTime
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector

/**
 * bypassPermission skips all three gate checks. If weeksBefore is zero or negative, the loop never
 * runs: only the start update is emitted, never a complete one.
 */
suspend fun SyncHealthConnectFitnessDataController.postDataFlow(bypassPermission: Boolean, collector: FlowCollector<SyncProgressUpdate>, weeksBefore: Int) {
    // Check if read history data is enabled in the personalizations
    val readHistoryDataEnabled = getPersonalizations().androidFilter.healthConnectConfigs.readHistoryDataEnabled
    if (!readHistoryDataEnabled && !bypassPermission) {
        collector.emit(
            SyncProgressUpdate(0, SyncProgressStateEnum.SYNC_DATA_STATE_ERROR, "Read history data is disabled. Please contact the support team for further assistance.")
        )
        return
    }

    // Check if read history data is supported on the device if more than 4 weeks of data is required
    if (weeksBefore > 4 && !healthConnectManagerController.isReadHistoryDataSupported() && !bypassPermission) {
        collector.emit(
            SyncProgressUpdate(0, SyncProgressStateEnum.SYNC_DATA_STATE_ERROR, "Reading more than 30 days of data is not supported on this device.")
        )
        return
    }

    // Check if read history data permission is granted if more than 4 weeks of data is required
    if (weeksBefore > 4 && !healthConnectManagerController.isReadHistoryDataPermissionGranted() && !bypassPermission) {
        collector.emit(
            SyncProgressUpdate(0, SyncProgressStateEnum.SYNC_DATA_STATE_ERROR, "Read history data permission not granted.")
        )
        return
    }

    collector.emit(
        SyncProgressUpdate(0, SyncProgressStateEnum.SYNC_DATA_STATE_START, "")
    )

    // Sync one week at a time, starting with the oldest week
    for(i in weeksBefore-1 downTo 0){
        // For i = 0, the window runs from the start of the day seven days ago to the end of today,
        // in the system zone, written as a UTC instant. The next older window ends at the end of
        // that same start day, so adjacent windows share one calendar day.
        val startTime = ZonedDateTime.now().minusWeeks((i+1).toLong()).with(LocalTime.MIN).toInstant().toString()
        val endTime = ZonedDateTime.now().minusWeeks(i.toLong()).with(LocalTime.MAX).toInstant().toString()
        val healthConnectData = fetchHealthConnectDateByDate(startTime, endTime)
        if (healthConnectData is ResultData.Error) {
            // The error is logged with the user and device ids before it is emitted.
            aktivoLogger.logV("SyncHealthConnectFitnessDataController", "userId: $userId deviceId: $deviceId - Error fetching health connect data: ${healthConnectData.errorData.message}")
            collector.emit(
                SyncProgressUpdate(0, SyncProgressStateEnum.SYNC_DATA_STATE_ERROR, healthConnectData.errorData.message)
            )
            return
        }

        // Insert the data into the database
        val isInserted = insertDataToDb(
            (healthConnectData as ResultData.Success<HealthConnectData>).data
        )
        // An insert failure stops the sync before anything is sent to the server.
        if (isInserted is ResultData.Error) {
            aktivoLogger.logV("SyncHealthConnectFitnessDataController", "userId: $userId deviceId: $deviceId - Error inserting data to db: ${isInserted.errorData.message}")
            collector.emit(
                SyncProgressUpdate(0, SyncProgressStateEnum.SYNC_DATA_STATE_ERROR, isInserted.errorData.message)
            )
            return
        }

        // Send the data to the server, using the time range of the fetched data
        val isSuccessDataPostToServer = sendDataToServer(
            healthConnectData.data.startTime.toString(),
            healthConnectData.data.endTime.toString(),
            healthConnectData.data.startTime.toString(),
            healthConnectData.data.endTime.toString(),
            DataSourceSyncInfo(),
            isForeground = false
        )
        if (isSuccessDataPostToServer is ResultData.Error) {
            aktivoLogger.logV("SyncHealthConnectFitnessDataController", "userId: $userId deviceId: $deviceId - Error sending data to server: ${isSuccessDataPostToServer.errorData.message}")
            collector.emit(
                SyncProgressUpdate(0, SyncProgressStateEnum.SYNC_DATA_STATE_ERROR, isSuccessDataPostToServer.errorData.message)
            )
            return
        }

        // Emit the progress update
        val progress = (weeksBefore - i) * 100 / weeksBefore
        collector.emit(
            SyncProgressUpdate(progress, if (progress == 100) SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE else SyncProgressStateEnum.SYNC_DATA_STATE_PROCESSING, "")
        )
    }
}
