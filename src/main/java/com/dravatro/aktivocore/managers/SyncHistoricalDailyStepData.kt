/*
 * Syncs Google Fit daily step data over a range given as ISO-8601 instant strings and wraps the
 * outcome in a ResultData. The permission check returns early, before any sync is attempted. On
 * success, the current Google Fit sync status is fetched and tagged with the synced range. Any
 * exception is logged and turned into a Google Fit sync error.
 */
package com.dravatro.aktivocore.managers

import com.dravatro.aktivocore.data.models.syncfitnessdata.DataSourceSyncInfo
import com.dravatro.aktivocore.data.models.syncfitnessdata.GFitDataSyncInfo
import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.GFitDataEnum
import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.SyncSourceEnum
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import kotlinx.coroutines.rx2.await

internal suspend fun SyncManager.syncHistoricalDailyStepData(
    gFitPermissionsGranted: Boolean,
    startTime: String,
    endTime: String,
    isForeGround: Boolean,
): ResultData<DataSourceSyncInfo> {
    if (!gFitPermissionsGranted) {
        return ResultData.Error(ErrorData(
            ErrorEnum.GOOGLE_FIT_SYNC_ERROR,
            Exception("Google Fit permissions not granted."),
            "Google Fit permissions not granted."
        ))
    }

    return try {
        // Instant.parse throws on a malformed string, and the catch below turns that into an error
        // result; both instants are converted to the device's default zone.
        fitManagerController.syncDailyStepData(
            LocalDateTime.ofInstant(Instant.parse(startTime), ZoneId.systemDefault()),
            LocalDateTime.ofInstant(Instant.parse(endTime), ZoneId.systemDefault()),
            "",
            isForeGround
        ).await()

        // This runs only after the awaited step sync completes, and the stored range keeps the
        // caller's original strings.
        val syncInfo = syncFitnessStatus(SyncSourceEnum.GOOGLE_FIT).apply {
            gFitDataSyncInfo = (
                GFitDataSyncInfo(
                    GFitDataEnum.HAS_G_FIT_DATA,
                    GFitDataSyncInfo.GFitSyncDateRange(startTime, endTime)
                )
            )
        }
        ResultData.Success(syncInfo)
    } catch (e: Exception) {
        aktivoLogger.logE(
            "SyncManager",
            "userId: $userId deviceId: $deviceId - Error syncing google fit daily step data: ${e.message}"
        )
        return ResultData.Error(
            ErrorData(
                ErrorEnum.GOOGLE_FIT_SYNC_ERROR,
                e,
                "Something went wrong when syncing Google Fit data."
            )
        )
    }
}
