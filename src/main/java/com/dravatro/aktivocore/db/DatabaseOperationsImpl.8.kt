package com.dravatro.aktivocore.db

import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.data.models.sync.SyncInfo
import com.dravatro.aktivocore.data.models.sync.TotalBurnedCalories
import com.dravatro.aktivocore.db.entity.SyncInfoEntity
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every read runs its query on Dispatchers.IO and turns any Exception into ResultData.Error with
 * DATABASE_ERROR. Callers get a result value instead of an exception.
 */
class DatabaseOperationsImpl(
    internal val db: AktivoCoreDatabase
) : DatabaseOperations {

    /**
     * startTime and endTime go to the DAO unchanged. Their format and whether the bounds are
     * inclusive are decided by the DAO query.
     */
    override suspend fun getSleepsByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<Sleep>> {
        return try {
            val sleepEntities = withContext(Dispatchers.IO) {
                db.sleepDao().getByDate(startTime, endTime)
            }
            // Mapping sits inside the try, so a mapping failure is reported as the same database
            // error as a failed query. Mapping runs on the caller's dispatcher, not on IO.
            val sleeps = DataMapper.sleepEntitiesToSleep(sleepEntities)
            ResultData.Success(sleeps)
        } catch (e: Exception) {
            ResultData.Error(
                data = ErrorData(
                    error = ErrorEnum.DATABASE_ERROR,
                    exception = e,
                    message = "Something went wrong when fetching sleep sessions by date."
                )
            )
        }

    }

    override suspend fun getStepsPerMinuteByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<StepPerMinute>> {
        return try {
            val stepsPerMinuteEntities = withContext(Dispatchers.IO) {
                db.stepPerMinuteDao().getByDate(startTime, endTime)
            }
            val steps = DataMapper.stepsPerMinuteEntitiesToStepsPerMinute(stepsPerMinuteEntities)
            ResultData.Success(steps)
        } catch (e: Exception) {
            ResultData.Error(
                data = ErrorData(
                    error = ErrorEnum.DATABASE_ERROR,
                    exception = e,
                    message = "Something went wrong when fetching steps per minute by date."
                )
            )
        }

    }

    override suspend fun getSyncInfo(): ResultData<SyncInfo> {
        return try {
            // The row is null when nothing is stored. Only the five fields passed below are read
            // from the stored row, so a field added to SyncInfoEntity must also be copied there.
            val entity = withContext(Dispatchers.IO) {
                db.syncInfoDao().getSyncInfo()
            }
            // A missing row maps to empty sync info with an empty changes token.
            val info = DataMapper.syncInfoEntityToSyncInfo(
                SyncInfoEntity(
                    currentSensorSyncStartTime = entity?.currentSensorSyncStartTime,
                    currentSensorSyncEndTime = entity?.currentSensorSyncEndTime,
                    healthConnectNextChangesToken = entity?.healthConnectNextChangesToken ?: "",
                    deviceStepsSyncStartTime = entity?.deviceStepsSyncStartTime,
                    deviceStepsSyncEndTime = entity?.deviceStepsSyncEndTime
                )
            )
            ResultData.Success(info)
        } catch (e: Exception) {
            ResultData.Error(
                data = ErrorData(
                    error = ErrorEnum.DATABASE_ERROR,
                    exception = e,
                    message = "Something went wrong when fetching sensor sync info."
                )
            )
        }

    }

    override suspend fun getTotalBurnedCaloriesByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<TotalBurnedCalories>> {
        return try {
            val totalBurnedCaloriesEntities = withContext(Dispatchers.IO) {
                db.totalCaloriesBurnedDao().getByDate(startTime, endTime)
            }
            val calories =
                DataMapper.totalBurnedCaloriesEntitiesToTotalBurnedCalories(totalBurnedCaloriesEntities)
            ResultData.Success(calories)
        } catch (e: Exception) {
            ResultData.Error(
                data = ErrorData(
                    error = ErrorEnum.DATABASE_ERROR,
                    exception = e,
                    message = "Something went wrong when fetching total burned calories by date."
                )
            )
        }

    }
}
