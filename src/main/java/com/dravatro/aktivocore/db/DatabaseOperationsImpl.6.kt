package com.dravatro.aktivocore.db

import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.data.models.sync.TotalBurnedCalories
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every operation runs its DAO call on Dispatchers.IO and returns any Exception as
 * ResultData.Error with DATABASE_ERROR instead of throwing it, so callers branch on the result
 * type.
 */
class DatabaseOperationsImpl(private val db: AktivoCoreDatabase) : DatabaseOperations {

    /**
     * A recordId with no matching row is not an error here: it yields Success(null).
     */
    override suspend fun getAndDeleteSleepByRecordId(recordId: String): ResultData<Sleep?> {
        return try {
            val result = withContext(Dispatchers.IO) {
                db.sleepDao().getAndDeleteByRecordId(recordId)
            }
            // Mapping runs after withContext returns, so on the caller's dispatcher, but still
            // inside try, so a mapping failure is also reported as DATABASE_ERROR.
            val sleep = result?.let { DataMapper.sleepEntityToSleep(it) }
            ResultData.Success(sleep)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR,
                    e,
                    "Something went wrong when fetching and deleting sleep by record id."
                )
            )
        }
    }

    override suspend fun getAndDeleteStepsPerMinuteByRecordId(recordId: String): ResultData<StepPerMinute?> {
        return try {
            val result = withContext(Dispatchers.IO) {
                db.stepPerMinuteDao().getAndDeleteByRecordId(recordId)
            }
            val steps = result?.let { DataMapper.stepsPerMinuteEntityToStepPerMinute(it) }
            ResultData.Success(steps)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR,
                    e,
                    "Something went wrong when fetching and deleting steps per minute by record id."
                )
            )
        }
    }

    override suspend fun getAndDeleteTotalBurnedCaloriesByRecordId(recordId: String): ResultData<TotalBurnedCalories?> {
        return try {
            val result = withContext(Dispatchers.IO) {
                db.totalCaloriesBurnedDao().getAndDeleteByRecordId(recordId)
            }
            val totalCaloriesBurned = result?.let {
                DataMapper.totalBurnedCaloriesEntityToTotalBurnedCalories(
                    it
                )
            }
            ResultData.Success(totalCaloriesBurned)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR,
                    e,
                    "Something went wrong when fetching and deleting total burned calories by record id."
                )
            )
        }
    }

    /**
     * startTime and endTime are passed to the DAO as given; nothing here parses or validates them.
     */
    override suspend fun getDailyStepsByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<DailyStep>> {
        return try {
            val entities = withContext(Dispatchers.IO) {
                db.dailyStepDao().getByDate(startTime, endTime)
            }
            val steps = DataMapper.dailyStepEntitiesToDailySteps(entities)
            ResultData.Success(steps)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR,
                    e,
                    "Something went wrong when fetching daily steps by date."
                )
            )
        }
    }
}
