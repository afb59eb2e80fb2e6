/*
 * Imports historical Google Fit data only when the caller reports that permissions are granted,
 * returning a ResultData either way. When permissions are missing, it returns an error immediately
 * without parsing the times or contacting the controller. Otherwise it converts both instant
 * strings to device-local date-times and awaits the controller's historical sync Completable. It
 * then reads the Google Fit sync status and attaches a HAS_G_FIT_DATA marker with the requested
 * range. Exceptions raised after the permission check are logged and returned as
 * GOOGLE_FIT_SYNC_ERROR.
 */
package com.dravatro.aktivocore.managers

import com.dravatro.aktivocore.data.models.syncfitnessdata.GFitDataSyncInfo
import com.dravatro.aktivocore.data.models.syncfitnessdata.DataSourceSyncInfo
import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.GFitDataEnum
import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.SyncSourceEnum
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.rx2.await

/**
 * Imports historical data from Google Fit
 *
 * @param gFitPermissionsGranted whether Google Fit permissions are granted
 * @param startTime Start time of the data to fetch from
 * @param endTime End time of the data to fetch to
 * @param isForeGround if app is in foreground
 * @return `ResultData<DataSourceSyncInfo>`
 */
internal suspend fun SyncManager.syncHistoricalDataWithPermissionFit(
    gFitPermissionsGranted: Boolean,
    startTime: String,
    endTime: String,
    isForeGround: Boolean
): ResultData<DataSourceSyncInfo> {
    return try {
        // The flag is checked first, so invalid time strings are never parsed when permission is
        // missing.
        if (!gFitPermissionsGranted) {
            // This early return leaves the whole function, so it bypasses the catch block and
            // writes no log entry. It still uses the same GOOGLE_FIT_SYNC_ERROR code as a failed
            // sync, and only the message tells the two apart.
            return ResultData.Error(
                ErrorData(
                    ErrorEnum.GOOGLE_FIT_SYNC_ERROR,
                    Exception("Google Fit permissions not granted."),
                    "Google Fit permissions not granted."
                )
            )
        }
        // Instant.parse throws on text that is not an ISO-8601 instant, and that exception becomes
        // an error result. Each instant is shifted to the system default zone before it reaches
        // the controller.
        val syncCompletable = fitManagerController.syncHistoryFitnessData(
            org.threeten.bp.LocalDateTime.ofInstant(org.threeten.bp.Instant.parse(startTime), org.threeten.bp.ZoneId.systemDefault()),
            org.threeten.bp.LocalDateTime.ofInstant(org.threeten.bp.Instant.parse(endTime), org.threeten.bp.ZoneId.systemDefault()),
            "",
            isForeGround
        )
        // Waits for the sync to finish. An emitted error is rethrown here and skips the status
        // read.
        syncCompletable.await()
        val dataSourceSyncInfo = syncFitnessStatus(SyncSourceEnum.GOOGLE_FIT)
        // The range keeps the caller's strings, not the zone-adjusted values.
        dataSourceSyncInfo.gFitDataSyncInfo = (
            GFitDataSyncInfo(
                GFitDataEnum.HAS_G_FIT_DATA,
                GFitDataSyncInfo.GFitSyncDateRange(startTime, endTime)
            )
        )
        ResultData.Success(dataSourceSyncInfo)
    } catch (exception: Exception) {
        // Reached only for failures after the permission check, such as a parse error or a sync
        // error.
        aktivoLogger.logE(
            "SyncManager",
            "userId: $userId deviceId: $deviceId - " +
                    "Error syncing google fit historical data: ${exception.message}"
        )
        ResultData.Error(
            ErrorData(
                ErrorEnum.GOOGLE_FIT_SYNC_ERROR,
                exception,
                "Something went wrong when syncing Google Fit data."
            )
        )
    }
}
