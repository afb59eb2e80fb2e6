package com.dravatro.aktivocore.db

import com.dravatro.aktivocore.db.entity.SyncInfoEntity
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.Instant

// Suspend functions that update sync information in the database on the IO dispatcher
// and wrap each outcome in a ResultData.
internal class DatabaseOperationsImpl(
    private val db: AktivoCoreDatabase
) : DatabaseOperations {

    override suspend fun updateDeviceStepsTime(startTime: Instant, endTime: Instant): ResultData<Unit> {
        try {
            // DAO work runs on the IO dispatcher so the caller's thread is not blocked; the Unit
            // type argument discards whatever the insert or update returns.
            withContext<Unit>(Dispatchers.IO) {
                // The first write creates the sync row: sensor sync times start null and the
                // change token starts empty until their own updates set them.
                if (db.syncInfoDao().getSyncInfo() == null) {
                    db.syncInfoDao().insertSyncInfo(
                        SyncInfoEntity(
                            lastSensorSyncStartTime = null,
                            lastSensorSyncEndTime = null,
                            nextChangeTokenHealthConnect = "",
                            lastDeviceStepsSyncStartTime = startTime,
                            lastDeviceStepsSyncEndTime = endTime
                        )
                    )
                } else {
                    db.syncInfoDao().updateDeviceStepsSyncInfo(startTime, endTime)
                }
            }

            // Reached only after the lookup and the insert or update have finished without
            // throwing.
            return ResultData.Success(Unit)
        } catch (e: Exception) {
            // Any exception from the lookup, insert or update becomes a DATABASE_ERROR result
            // instead of reaching the caller.
            return ResultData.Error(
                ErrorData(
                    type = ErrorEnum.DATABASE_ERROR,
                    throwable = e,
                    message = "Something went wrong when updating last device steps sync end time."
                )
            )
        }
    }

    override suspend fun updateHealthConnectNextChangesToken(changesToken: String): ResultData<Unit> {
        try {
            withContext<Unit>(Dispatchers.IO) {
                // When no row exists yet, only the token is stored; both pairs of sync times start
                // null.
                if (db.syncInfoDao().getSyncInfo() == null) {
                    db.syncInfoDao().insertSyncInfo(
                        SyncInfoEntity(
                            lastSensorSyncStartTime = null,
                            lastSensorSyncEndTime = null,
                            nextChangeTokenHealthConnect = changesToken,
                            lastDeviceStepsSyncStartTime = null,
                            lastDeviceStepsSyncEndTime = null
                        )
                    )
                } else {
                    db.syncInfoDao().updateHealthConnectNextChangesToken(changesToken)
                }
            }

            return ResultData.Success(Unit)
        } catch (e: Exception) {
            return ResultData.Error(
                ErrorData(
                    type = ErrorEnum.DATABASE_ERROR, throwable = e,
                    message = "Something went wrong when updating last health connect changes token."
                )
            )
        }
    }

    override suspend fun updateLastSensorSyncInfo(startTime: Instant, endTime: Instant): ResultData<Unit> {
        try {
            withContext<Unit>(Dispatchers.IO) {
                // When no row exists yet, the device steps times start null and the change token
                // empty.
                if (db.syncInfoDao().getSyncInfo() == null) {
                    db.syncInfoDao().insertSyncInfo(
                        SyncInfoEntity(
                            lastSensorSyncStartTime = startTime,
                            lastSensorSyncEndTime = endTime,
                            nextChangeTokenHealthConnect = "",
                            lastDeviceStepsSyncStartTime = null,
                            lastDeviceStepsSyncEndTime = null
                        )
                    )
                } else {
                    db.syncInfoDao().updateLastSensorSyncInfo(startTime = startTime, endTime = endTime)
                }
            }

            return ResultData.Success(Unit)
        } catch (e: Exception) {
            return ResultData.Error(
                ErrorData(
                    type = ErrorEnum.DATABASE_ERROR, throwable = e,
                    message = "Something went wrong when updating last sensor sync date."
                )
            )
        }
    }
}
