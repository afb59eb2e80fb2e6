package com.dravatro.aktivocore.db

import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.db.entity.ErrorLogEntity
import com.dravatro.aktivocore.db.entity.EventsEntity
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The suspend getters never throw an Exception; they return ResultData.Error instead. The Single
 * getters report failures through onError.
 */
internal class DatabaseOperationsImpl(private val db: AktivoCoreDatabase) : DatabaseOperations {

    /**
     * Retrieves all daily steps from the database.
     * @return a [ResultData] object wrapping a list of DailyStep objects.
     */
    override suspend fun getAllDailySteps(): ResultData<List<DailyStep>> {
        return try {
            // Only the DAO query is moved to the IO dispatcher; the rest of the function resumes
            // on the caller's dispatcher.
            val dailyStepEntities = withContext(Dispatchers.IO) {
                db.dailyStepDao().getAll()
            }
            // Mapping runs inside the try, so a mapping failure is also reported as
            // DATABASE_ERROR.
            val dailySteps = DataMapper.dailyStepEntitiesToDailySteps(dailyStepEntities)
            ResultData.Success(dailySteps)
        } catch (e: Exception) {
            // Any Exception from the query or the mapping ends up here as one DATABASE_ERROR, with
            // the cause kept in exception.
            ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.DATABASE_ERROR,
                    exception = e,
                    message = "Something went wrong when fetching all daily steps."
                )
            )
        }
    }

    /**
     * Fetches the events filtered by the specified [deviceTime].
     * @param deviceTime the device time used to filter the events
     * @return a Single object that emits a list of [EventsEntity] objects matching the specified criteria.
     */
    override fun getAllEvents(deviceTime: String) = Single.create<List<EventsEntity>> {
        // The query runs on whatever scheduler subscribes, not on Dispatchers.IO, and runs again
        // on each subscription. If the DAO throws, Single.create passes the exception to onError
        // rather than up to the caller.
        val events = db.eventsDao().getAllFiltered(deviceTime)
        it.onSuccess(events)
    }

    /**
     * Retrieves all exercises from the database.
     * @return a [ResultData] containing a list of [Exercise] objects representing
     * all exercises from the database.
     */
    override suspend fun getAllExercises(): ResultData<List<Exercise>> {
        return try {
            val exerciseEntities = withContext(Dispatchers.IO) {
                db.exerciseDao().getAll()
            }
            val exercises = DataMapper.exerciseEntitiesToExercises(exerciseEntities)
            ResultData.Success(exercises)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.DATABASE_ERROR,
                    exception = e,
                    message = "Something went wrong when fetching all exercises."
                )
            )
        }
    }

    /**
     * Fetches all error_log entries from the local database
     * @return A Single containing a list of ErrorLogEntity objects representing
     * all error logs from the database.
     */
    override fun getAllLogs() = Single.create<List<ErrorLogEntity>> {
        // Same threading as getAllEvents: the caller picks the scheduler with subscribeOn, and a
        // DAO failure reaches subscribers through onError.
        val dtos = db.errorsLogDao().getAll()
        it.onSuccess(dtos)
    }

    /**
     * Retrieves all sleeps from the database.
     * @return a [ResultData] wrapping the list of [Sleep] data.
     */
    override suspend fun getAllSleeps(): ResultData<List<Sleep>> {
        return try {
            val sleepEntities = withContext(Dispatchers.IO) {
                db.sleepDao().getAll()
            }
            val sleeps = DataMapper.sleepEntitiesToSleep(sleepEntities)
            ResultData.Success(sleeps)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.DATABASE_ERROR,
                    exception = e,
                    message = "Something went wrong when fetching all sleep sessions."
                )
            )
        }
    }

    /**
     * Retrieves all steps per minute from the database.
     * @return a [ResultData] wrapping the list of [StepPerMinute] data.
     */
    override suspend fun getAllStepsPerMinute(): ResultData<List<StepPerMinute>> {
        return try {
            val stepsPerMinuteEntities = withContext(Dispatchers.IO) {
                db.stepPerMinuteDao().getAll()
            }
            val stepsPerMinute = DataMapper.stepsPerMinuteEntitiesToStepsPerMinute(stepsPerMinuteEntities)
            ResultData.Success(stepsPerMinute)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.DATABASE_ERROR,
                    exception = e,
                    message = "Something went wrong when fetching all steps per minute."
                )
            )
        }
    }
}
