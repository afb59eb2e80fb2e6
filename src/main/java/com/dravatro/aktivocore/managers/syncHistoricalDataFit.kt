/*
 * Imports historical fitness data from Google Fit over a caller-supplied window and wraps the
 * outcome in a ResultData. The two instant strings are converted to device-local date-times and
 * passed to syncHistoryFitnessData, and the returned Completable is awaited. Only on completion is
 * the Google Fit sync status fetched and marked HAS_G_FIT_DATA with the requested range. Every
 * failure, whether from parsing or from the sync, is logged and returned as GOOGLE_FIT_SYNC_ERROR.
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
 * @param startTime Start time of the data to fetch from
 * @param endTime End time of the data to fetch to
 * @param isForeGround if app is in foreground
 * @return `ResultData<DataSourceSyncInfo>`
 */
internal suspend fun SyncManager.syncHistoricalDataFit(
    startTime: String,
    endTime: String,
    isForeGround: Boolean
): ResultData<DataSourceSyncInfo> {
    return try {
        // A start or end string that is not an ISO-8601 instant makes Instant.parse throw before
        // any sync begins, which yields the error result. Conversion uses the system default zone
        // at call time.
        val syncCompletable = fitManagerController.syncHistoryFitnessData(
            org.threeten.bp.LocalDateTime.ofInstant(org.threeten.bp.Instant.parse(startTime), org.threeten.bp.ZoneId.systemDefault()),
            org.threeten.bp.LocalDateTime.ofInstant(org.threeten.bp.Instant.parse(endTime), org.threeten.bp.ZoneId.systemDefault()),
            "",
            isForeGround
        )
        // Suspends the caller until the sync completes. A failure surfaces as an exception here,
        // which skips the status read.
        syncCompletable.await()
        val dataSourceSyncInfo = syncFitnessStatus(SyncSourceEnum.GOOGLE_FIT)
        // Overwrites whatever gFitDataSyncInfo the status call returned. It keeps the range as the
        // original input strings.
        dataSourceSyncInfo.gFitDataSyncInfo = (
            GFitDataSyncInfo(
                GFitDataEnum.HAS_G_FIT_DATA,
                GFitDataSyncInfo.GFitSyncDateRange(startTime, endTime)
            )
        )
        ResultData.Success(dataSourceSyncInfo)
    } catch (exception: Exception) {
        aktivoLogger.logE(
            "SyncManager",
            "userId: $userId deviceId: $deviceId - " +
                    "Error syncing google fit historical data: ${exception.message}"
        )
        // The caller gets the original exception plus a fixed user-facing message. The detailed
        // message appears only in the log above.
        ResultData.Error(
            ErrorData(
                ErrorEnum.GOOGLE_FIT_SYNC_ERROR,
                exception,
                "Something went wrong when syncing Google Fit data."
            )
        )
    }
}
