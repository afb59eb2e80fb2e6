package com.dravatro.aktivocore.db

import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.sync.ActiveBurnedCalories
import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.data.models.sync.TotalBurnedCalories
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend functions that read and delete burned calories, daily steps and exercise records
// from the local database; failures are wrapped as DATABASE_ERROR results.
class DatabaseOperationsImpl(private val db: AktivoCoreDatabase): DatabaseOperations {

    /**
     * Only the DAO read runs on Dispatchers.IO. The DataMapper conversion and the Success wrapping
     * then run back on the caller's dispatcher. Whatever list the DAO returns, empty or not, is
     * mapped and returned as Success.
     */
    override suspend fun getAllTotalBurnedCalories(): ResultData<List<TotalBurnedCalories>> = try {
        val totalCaloriesBurnedList = withContext(Dispatchers.IO) { db.totalCaloriesBurnedDao().getAll() }
        // The mapper is given the whole entity list at once, so one bad entity fails the whole
        // call and produces the DATABASE_ERROR result below.
        val mappedList = DataMapper.totalBurnedCaloriesEntitiesToTotalBurnedCalories(totalCaloriesBurnedList)
        ResultData.Success(mappedList)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // A CancellationException thrown by withContext when the caller is cancelled is rethrown
        // above and is not reported as DATABASE_ERROR.
        ResultData.Error(
            errorData = ErrorData(
                errorType = ErrorEnum.DATABASE_ERROR,
                exception = e,
                errorMessage = "Something went wrong when fetching all total burned calories."
            )
        )
    }

    /**
     * Reading and deleting happen in one DAO call. A record returned here should not be expected
     * to stay in the table afterwards.
     */
    override suspend fun getAndDeleteActiveBurnedCaloriesByRecordId(recordId: String): ResultData<ActiveBurnedCalories?> = try {
        val burnedCalorie = withContext(Dispatchers.IO) { db.activeBurnedCaloriesDao().getAndDeleteByRecordId(recordId) }
        // DataMapper runs only when the DAO found a row. A null entity skips mapping and is
        // returned as Success(null), not as an error, so callers must check for null to detect
        // "not found".
        val mappedBurnedCalorie = burnedCalorie?.let { DataMapper.activeBurnedCaloriesEntityToActiveBurnedCalories(it) }
        ResultData.Success(mappedBurnedCalorie)
    } catch (e: Exception) {
        // Exceptions thrown by the DAO and by the mapper both end up here, so a mapping failure is
        // also reported as DATABASE_ERROR.
        ResultData.Error(
            errorData = ErrorData(
                errorType = ErrorEnum.DATABASE_ERROR,
                exception = e,
                errorMessage = "Something went wrong when fetching and deleting active burned calories by record id."
            )
        )
    }

    /**
     * This uses the same get-and-delete flow as the active burned calories method, but reads from
     * the daily step table.
     */
    override suspend fun getAndDeleteDailyStepsByRecordId(recordId: String): ResultData<DailyStep?> = try {
        val dailyStepEntity = withContext(Dispatchers.IO) { db.dailyStepDao().getAndDeleteByRecordId(recordId) }
        val dailyStep = dailyStepEntity?.let { DataMapper.dailyStepEntityToDailyStep(it) }
        ResultData.Success(dailyStep)
    } catch (e: Exception) {
        ResultData.Error(
            errorData = ErrorData(
                errorType = ErrorEnum.DATABASE_ERROR,
                exception = e,
                errorMessage = "Something went wrong when fetching and deleting daily steps by record id."
            )
        )
    }

    /**
     * This uses the same get-and-delete flow for exercise records. When no row matches recordId,
     * it returns Success(null).
     */
    override suspend fun getAndDeleteExerciseByRecordId(recordId: String): ResultData<Exercise?> = try {
        val exerciseEntity = withContext(Dispatchers.IO) { db.exerciseDao().getAndDeleteByRecordId(recordId) }
        val exercise = exerciseEntity?.let { DataMapper.exerciseEntityToExercise(it) }
        ResultData.Success(exercise)
    } catch (e: Exception) {
        ResultData.Error(
            errorData = ErrorData(
                errorType = ErrorEnum.DATABASE_ERROR,
                exception = e,
                errorMessage = "Something went wrong when fetching and deleting exercise by record id."
            )
        )
    }

}
