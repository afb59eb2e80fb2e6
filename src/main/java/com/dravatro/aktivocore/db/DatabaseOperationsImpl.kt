/*
 * Stores and reads the SDK's step, sleep, exercise, calorie, sensor, event, error-log and
 * sync-state records through the DAOs of one Room database, converting between stored entities and
 * sync models with DataMapper. The ResultData-returning suspend methods run their DAO call inside
 * withContext(Dispatchers.IO) and turn any caught Exception into an Error tagged DATABASE_ERROR,
 * so callers branch on the result instead of catching. The RxJava writes and deletes subscribe
 * with observers whose bodies are empty, so the caller gets neither completion nor failure back. A
 * few methods call the DAO directly on the caller's thread with no wrapping. The single sync-info
 * row is read by getSyncInfo and created on first use by whichever of the three update methods
 * runs first, each filling only its own columns.
 */
package com.dravatro.aktivocore.db

import android.content.Context
import androidx.room.withTransaction
import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.devicesteps.DeviceSteps
import com.dravatro.aktivocore.data.models.sync.ActiveBurnedCalories
import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.data.models.sync.SensorActivity
import com.dravatro.aktivocore.data.models.sync.SensorStep
import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.data.models.sync.SyncInfo
import com.dravatro.aktivocore.data.models.sync.TotalBurnedCalories
import com.dravatro.aktivocore.db.entity.ErrorLogEntity
import com.dravatro.aktivocore.db.entity.EventsEntity
import com.dravatro.aktivocore.db.entity.FitActivityDataEntity
import com.dravatro.aktivocore.db.entity.FitSleepDataEntity
import com.dravatro.aktivocore.db.entity.FitStepDataEntity
import com.dravatro.aktivocore.db.entity.SyncInfoEntity
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of [DatabaseOperations] interface.
 *
 * @param context Context used to obtain the database instance.
 */
internal class DatabaseOperationsImpl(context: Context) : DatabaseOperations {

    /**
     * Database instance.
     */
    internal val db: AktivoCoreDatabase = AktivoCoreDatabase.getDatabase(context)

    /**
     * AppSchedulerProvider instance for scheduling tasks.
     */
    private val appSchedulerProvider = AppSchedulerProvider()

    // Forwards the stored events for the given device time to the emitter.
    private fun getEventsEmitter(deviceTime: String, emitter: SingleEmitter<List<EventsEntity>>) {
        // Bridges the DAO's Single into an outer Single.create emitter: the query is subscribed on
        // the provider's io scheduler and its one value or error is relayed unchanged. The
        // Disposable handed to onSubscribe is not kept and emitter.setDisposable is never called,
        // so disposing the outer Single does not cancel this inner query.
        db.eventsDao().getAllEvents(deviceTime)
            .observeOn(appSchedulerProvider.io())
            .subscribeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<List<EventsEntity>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(events: List<EventsEntity>) {
                    // If the outer subscriber has already disposed, RxJava's emitter drops this
                    // value instead of delivering it.
                    emitter.onSuccess(events)
                }

                override fun onError(e: Throwable) {
                    // On an already disposed emitter RxJava routes this error to the global
                    // RxJavaPlugins handler rather than to any subscriber.
                    emitter.onError(e)
                }
            })
    }

    // Forwards all stored error logs to the emitter.
    private fun getLogEmitter(emitter: SingleEmitter<List<ErrorLogEntity>>) {
        // Same bridge as getEventsEmitter, but over the whole error-log table with no filter
        // argument.
        db.errorLogDao().getAllErrorLogs()
            .observeOn(appSchedulerProvider.io())
            .subscribeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<List<ErrorLogEntity>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(errorLogs: List<ErrorLogEntity>) {
                    emitter.onSuccess(errorLogs)
                }

                override fun onError(e: Throwable) {
                    emitter.onError(e)
                }
            })
    }

    /**
     * Success is built only after withContext returns, so a Success here means the DAO call
     * finished without throwing; the caller resumes on its own dispatcher afterwards.
     */
    override suspend fun deleteAllDeviceSteps(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.deviceStepsDao().deleteAll()
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            // Positional arguments follow ErrorData's order of error kind, cause, message, the
            // same three fields other methods pass by name.
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e, "Something went wrong when deleting all device steps."))
        }
    }

    /**
     * Same IO-then-wrap pattern as deleteAllDeviceSteps, applied to the active burned calories
     * table.
     */
    override suspend fun deleteAllActiveBurnedCalories(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.activeBurnedCaloriesDao().deleteAll()
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e, "Something went wrong when deleting all active burned calories."))
        }
    }

    /**
     * Same pattern, for the daily steps table.
     */
    override suspend fun deleteAllDailySteps(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.dailyStepDao().deleteAll()
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e, "Something went wrong when deleting all daily steps."))
        }
    }

    /**
     * Same pattern, for the exercises table.
     */
    override suspend fun deleteAllExercises(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.exerciseDao().deleteAll()
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e, "Something went wrong when deleting all exercises."))
        }
    }

    /**
     * Returns as soon as the subscription is set up; because the observer ignores both completion
     * and errors, a failed insert leaves no trace for the caller.
     */
    override fun addEvent(eventsEntity: EventsEntity?) {
        // The DAO insert yields a Single; ignoreElement drops its value and keeps only completion
        // or error, which is all the CompletableObserver below can receive.
        db.eventsDao().insert(eventsEntity).ignoreElement()
            .observeOn(appSchedulerProvider.io())
            .subscribeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * No dispatcher switch, Rx subscription or try/catch here: the DAO call runs on whatever
     * thread the caller uses, and anything it throws reaches the caller directly.
     */
    override fun deleteAllEvents(timestamp: String) {
        db.eventsDao().deleteAllEvents(timestamp)
    }

    /**
     * The DAO reports how many rows it deleted, but onSuccess discards that count, so the caller
     * cannot tell an empty table from a cleared one.
     */
    override fun deleteAllExtraSensoryEntity() {
        db.extraSensoryDataDao()
            .deleteAllExtraSensoryDataSingle()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<Int> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(deletedCount: Int) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Subscribes to the DAO's Completable on the io scheduler and returns at once; the empty
     * observer drops completion and any error.
     */
    override fun deleteAllGoogleFitStepsData() {
        db.fitStepDao().deleteAll()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Same fire-and-forget Completable pattern as deleteAllGoogleFitStepsData, for the fit
     * activity table.
     */
    override fun deleteAllGoogleFitActivityData() {
        db.fitActivityDao().deleteAll()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Same fire-and-forget Completable pattern, for the fit sleep table.
     */
    override fun deleteAllGoogleFitSleepData() {
        db.fitSleepDao().deleteAll()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * The first three calls hand back nothing to wait on, so their deletes are not ordered against
     * each other or against the fourth; only deleteAllHealthConnectAndSensorData is suspended on.
     */
    override suspend fun deleteAllData() {
        deleteAllGoogleFitActivityData()
        deleteAllGoogleFitStepsData()
        deleteAllExtraSensoryEntity()
        // Its ResultData is discarded, so a failure in this transaction is not visible to
        // deleteAllData's caller.
        deleteAllHealthConnectAndSensorData()
    }


    override suspend fun deleteAllHealthConnectAndSensorData(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                // All stored health connect and sensor data is removed in one transaction
                db.withTransaction {
                    // Room's withTransaction rolls back the earlier deletes if a later one throws,
                    // so the three tables end up either all cleared or all unchanged, and the
                    // exception then reaches the catch below.
                    db.stepPerMinuteDao().deleteAll()
                    db.sleepDao().deleteAll()
                    db.totalCaloriesBurnedDao().deleteAll()
                }
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR,
                    e,
                    "Something went wrong when deleting all health connect and sensor data."
                )
            )
        }
    }

    /**
     * Runs directly on the caller's thread, like deleteAllEvents, with no error wrapping.
     */
    override fun deleteAllLogs() {
        db.errorLogDao().deleteAllErrorLogs()
    }

    /**
     * Clears only the sleep table; deleteAllHealthConnectAndSensorData clears it together with
     * steps per minute and total calories in one transaction.
     */
    override suspend fun deleteAllSleeps(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.sleepDao().deleteAll()
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR,
                    e,
                    "Something went wrong when deleting all sleep sessions."
                )
            )
        }
    }

    /**
     * Clears only the steps-per-minute table, outside any transaction with the other health
     * tables.
     */
    override suspend fun deleteAllStepsPerMinute(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.stepPerMinuteDao().deleteAll()
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR,
                    e,
                    "Something went wrong when deleting all steps per minute."
                )
            )
        }
    }

    /**
     * Clears only the total burned calories table.
     */
    override suspend fun deleteAllTotalBurnedCalories(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.totalCaloriesBurnedDao().deleteAll()
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR,
                    e,
                    "Something went wrong when deleting all total burned calories."
                )
            )
        }
    }

    /**
     * Removes the sync-info row or rows; afterwards getSyncInfo yields its defaults if the DAO
     * finds nothing, and the next update method inserts a fresh row.
     */
    override suspend fun deleteSyncInfo(): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                val syncInfoDao = db.syncInfoDao()
                syncInfoDao.deleteAll()
            }
            ResultData.Success(Unit)
        } catch (error: Exception) {
            ResultData.Error(
                ErrorData(
                    message = "Error while deleting sync info table",
                    errorEnum = ErrorEnum.DATABASE_ERROR,
                    throwable = error
                )
            )
        }

    }

    /**
     * The start time is handed to the DAO's deleteAll overload unchanged; which rows match it is
     * decided by that DAO query.
     */
    override suspend fun deleteDeviceSteps(startTime: String): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                val dao = db.deviceStepsDao()
                dao.deleteAll(startTime)
            }

            ResultData.Success(Unit)
        } catch (error: Exception) {
            ResultData.Error(
                ErrorData(
                    message = "Something went wrong when deleting all device steps.",
                    errorEnum = ErrorEnum.DATABASE_ERROR,
                    throwable = error
                )
            )
        }
    }

    /**
     * Both bounds are passed to the DAO as strings without parsing, so their format and whether
     * the range is inclusive are fixed by the DAO query.
     */
    override suspend fun getActiveBurnedCaloriesByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<ActiveBurnedCalories>> {
        return try {
            val result = withContext(Dispatchers.IO) {
                val dao = db.activeBurnedCaloriesDao()
                dao.getByDate(startTime, endTime)
            }

            // Mapping runs after withContext, on the caller's dispatcher, but still inside try, so
            // an exception thrown by DataMapper also becomes an Error.
            ResultData.Success(DataMapper.activeBurnedCaloriesEntitiesToActiveBurnedCalories(result))
        } catch (error: Exception) {
            ResultData.Error(
                ErrorData(
                    message = "Something went wrong when fetching active burned calories by date.",
                    errorEnum = ErrorEnum.DATABASE_ERROR,
                    throwable = error
                )
            )
        }
    }

    /**
     * Same read-then-map pattern as the by-date query, with no filter.
     */
    override suspend fun getAllActiveBurnedCalories(): ResultData<List<ActiveBurnedCalories>> {
        return try {
            val result = withContext(Dispatchers.IO) {
                val dao = db.activeBurnedCaloriesDao()
                dao.getAll()
            }

            ResultData.Success(DataMapper.activeBurnedCaloriesEntitiesToActiveBurnedCalories(result))
        } catch (error: Exception) {
            ResultData.Error(
                ErrorData(
                    message = "Something went wrong when fetching all active burned calories.",
                    errorEnum = ErrorEnum.DATABASE_ERROR,
                    throwable = error
                )
            )
        }
    }


    /**
     * Retrieves all daily steps from the database.
     * @return a [ResultData] object wrapping a list of DailyStep objects.
     */
    override suspend fun getAllDailySteps(): ResultData<List<DailyStep>> {
        // The query runs on IO; the mapping on the next line runs back on the caller's dispatcher.
        return try {
            val dailyStepEntities = withContext(Dispatchers.IO) {
                db.dailyStepDao().getAll()
            }
            val dailySteps = DataMapper.dailyStepEntitiesToDailySteps(dailyStepEntities)
            ResultData.Success(dailySteps)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.DATABASE_ERROR,
                    throwable = e,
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
    override fun getAllEvents(deviceTime: String?) = Single.create<MutableList<EventsEntity>> {
        // Runs the DAO query synchronously when subscribed, on whatever scheduler the subscriber
        // picks, since no subscribeOn is applied here; an exception thrown in this block is
        // delivered to onError by Single.create.
        val events = db.eventsDao().getEvents(deviceTime)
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
                    throwable = e,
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
    override fun getAllLogs() = Single.create<MutableList<ErrorLogEntity>> {
        // Same synchronous Single.create pattern as getAllEvents, reading every error log; the
        // subscriber chooses the thread.
        val dtos = db.errorLogDao().getErrorLogs()
        it.onSuccess(dtos)
    }

    /**
     * Retrieves all sleeps from the database.
     * @return a [ResultData] wrapping the list of [Sleep] data.
     */
    override suspend fun getAllSleeps(): ResultData<List<Sleep>> {
        // Same read-on-IO, map-on-caller pattern as getAllDailySteps, for sleep sessions.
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
                    throwable = e,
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
        // Same pattern, for steps per minute.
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
                    throwable = e,
                    message = "Something went wrong when fetching all steps per minute."
                )
            )
        }
    }


    /**
     * Expression-bodied form of the same pattern: the try block itself is the returned value.
     */
    override suspend fun getAllTotalBurnedCalories(): ResultData<List<TotalBurnedCalories>> = try {
        val totalCaloriesBurnedList = withContext(Dispatchers.IO) { db.totalCaloriesBurnedDao().getAll() }
        val mappedList = DataMapper.totalBurnedCaloriesEntitiesToTotalBurnedCalories(totalCaloriesBurnedList)
        ResultData.Success(mappedList)
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the calling coroutine propagates as cancellation instead of
        // being caught by the Exception branch below and reported as a database error.
        throw e
    } catch (e: Exception) {
        ResultData.Error(
            errorData = ErrorData(
                errorEnum = ErrorEnum.DATABASE_ERROR,
                throwable = e,
                message = "Something went wrong when fetching all total burned calories."
            )
        )
    }

    /**
     * The DAO returns a nullable entity; with record id "abc" and no match, the let is skipped and
     * the result is Success(null), so callers must treat a null payload as "no record" rather than
     * as an error.
     */
    override suspend fun getAndDeleteActiveBurnedCaloriesByRecordId(recordId: String): ResultData<ActiveBurnedCalories?> = try {
        val burnedCalorie = withContext(Dispatchers.IO) { db.activeBurnedCaloriesDao().getAndDeleteByRecordId(recordId) }
        val mappedBurnedCalorie = burnedCalorie?.let { DataMapper.activeBurnedCaloriesEntityToActiveBurnedCalories(it) }
        ResultData.Success(mappedBurnedCalorie)
    } catch (e: Exception) {
        ResultData.Error(
            errorData = ErrorData(
                errorEnum = ErrorEnum.DATABASE_ERROR,
                throwable = e,
                message = "Something went wrong when fetching and deleting active burned calories by record id."
            )
        )
    }

    /**
     * Same nullable get-and-delete pattern, for daily steps.
     */
    override suspend fun getAndDeleteDailyStepsByRecordId(recordId: String): ResultData<DailyStep?> = try {
        val dailyStepEntity = withContext(Dispatchers.IO) { db.dailyStepDao().getAndDeleteByRecordId(recordId) }
        val dailyStep = dailyStepEntity?.let { DataMapper.dailyStepEntityToDailyStep(it) }
        ResultData.Success(dailyStep)
    } catch (e: Exception) {
        ResultData.Error(
            errorData = ErrorData(
                errorEnum = ErrorEnum.DATABASE_ERROR,
                throwable = e,
                message = "Something went wrong when fetching and deleting daily steps by record id."
            )
        )
    }

    /**
     * Same nullable get-and-delete pattern, for exercises.
     */
    override suspend fun getAndDeleteExerciseByRecordId(recordId: String): ResultData<Exercise?> = try {
        val exerciseEntity = withContext(Dispatchers.IO) { db.exerciseDao().getAndDeleteByRecordId(recordId) }
        val exercise = exerciseEntity?.let { DataMapper.exerciseEntityToExercise(it) }
        ResultData.Success(exercise)
    } catch (e: Exception) {
        ResultData.Error(
            errorData = ErrorData(
                errorEnum = ErrorEnum.DATABASE_ERROR,
                throwable = e,
                message = "Something went wrong when fetching and deleting exercise by record id."
            )
        )
    }


    /**
     * Same nullable pattern in block-bodied form, for sleep sessions.
     */
    override suspend fun getAndDeleteSleepByRecordId(recordId: String): ResultData<Sleep?> {
        return try {
            val result = withContext(Dispatchers.IO) {
                db.sleepDao().getAndDeleteByRecordId(recordId)
            }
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

    /**
     * Same nullable pattern, for steps per minute.
     */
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

    /**
     * Same nullable pattern, for total burned calories.
     */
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
     * Bounds pass straight to the DAO's getByDate; the mapped list may be empty, which is still
     * Success.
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


    /**
     * Reads device-step sessions between the two bounds and maps them with DataMapper's session
     * mapper.
     */
    override suspend fun getDeviceSteps(startTime: String, endTime: String): ResultData<List<DeviceSteps>> {
        return try{
            val deviceStepsEntitiesList = withContext(Dispatchers.IO) {
                db.deviceStepsDao().getDeviceSteps(startTime, endTime) }
            ResultData.Success(
                DataMapper.deviceStepsSessionEntityToDeviceSteps(deviceStepsEntitiesList))
        }catch (e: Exception){
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e,  "Something went wrong when fetching device steps by date."))
        }
    }

    /**
     * Uses the same DAO query as getAllEvents but runs it synchronously on the caller's thread and
     * may return null.
     */
    override fun getEventsToSync(timestamp: String): MutableList<EventsEntity>? {
        return db.eventsDao().getEvents(timestamp)
    }

    /**
     * Same by-date pattern, for exercise sessions.
     */
    override suspend fun getExercisesByDate(startTime: String, endTime: String): ResultData<List<Exercise>> {
        return try{
            val exercises = withContext(Dispatchers.IO) {
                db.exerciseDao().getByDate(startTime, endTime) }
            ResultData.Success( DataMapper.exerciseEntitiesToExercises( exercises) )
        }catch (e: Exception){
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e,  "Something went wrong when fetching exercise sessions by date."))
        }
    }


    /**
     * Filters logs by the timestamp in the DAO query, while getLogsToSync reads them without a
     * filter; both run synchronously and may return null.
     */
    override fun getLogs(timestamp: String): MutableList<ErrorLogEntity>? {
        return db.errorLogDao().getErrorLogs(timestamp)
    }

    /**
     * Same DAO call as getAllLogs, without the Single wrapper, so it blocks the calling thread.
     */
    override fun getLogsToSync(): MutableList<ErrorLogEntity>? {
        return db.errorLogDao().getErrorLogs()
    }

    /**
     * Same by-date pattern, for sensor activities.
     */
    override suspend fun getSensorActivitiesByDate(startTime: String, endTime: String): ResultData<List<SensorActivity>> {
        return try{
            val sensorActivities = withContext(Dispatchers.IO) {
                db.sensorActivityDao().getByDate(startTime, endTime) }
            ResultData.Success(DataMapper.sensorActivityEntitiesToSensorActivities(sensorActivities))
        }catch (e: Exception){
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e,  "Something went wrong when fetching sensor activities by date."))
        }
    }

    /**
     * Same by-date pattern, for sensor steps.
     */
    override suspend fun getSensorStepsByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<SensorStep>> {
        return try{
            val sensorSteps = withContext(Dispatchers.IO) {
                db.sensorStepDao().getByDate(startTime, endTime) }
            ResultData.Success(DataMapper.sensorStepEntitiesToSensorSteps(sensorSteps))
        }catch (e: Exception){
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e,  "Something went wrong when fetching sensor steps by date."))
        }
    }


    /**
     * Same by-date pattern, for sleep sessions, with named ErrorData arguments.
     */
    override suspend fun getSleepsByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<Sleep>> {
        return try {
            val sleepEntities = withContext(Dispatchers.IO) {
                db.sleepDao().getByDate(startTime, endTime)
            }
            val sleeps = DataMapper.sleepEntitiesToSleep(sleepEntities)
            ResultData.Success(sleeps)
        } catch (e: Exception) {
            ResultData.Error(
                errorData = ErrorData(
                    errorEnum = ErrorEnum.DATABASE_ERROR,
                    throwable = e,
                    message = "Something went wrong when fetching sleep sessions by date."
                )
            )
        }

    }

    /**
     * Same by-date pattern, for steps per minute.
     */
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
                errorData = ErrorData(
                    errorEnum = ErrorEnum.DATABASE_ERROR,
                    throwable = e,
                    message = "Something went wrong when fetching steps per minute by date."
                )
            )
        }

    }

    /**
     * Always returns a SyncInfo on success, even when no row exists, so callers never see a null
     * value.
     */
    override suspend fun getSyncInfo(): ResultData<SyncInfo> {
        return try {
            val entity = withContext(Dispatchers.IO) {
                // May be null when no row is stored.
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
            // Mapping the rebuilt entity happens on the caller's dispatcher, inside the same try.
            ResultData.Success(info)
        } catch (e: Exception) {
            ResultData.Error(
                errorData = ErrorData(
                    errorEnum = ErrorEnum.DATABASE_ERROR,
                    throwable = e,
                    message = "Something went wrong when fetching sensor sync info."
                )
            )
        }

    }

    /**
     * Same by-date pattern, for total burned calories.
     */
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
                errorData = ErrorData(
                    errorEnum = ErrorEnum.DATABASE_ERROR,
                    throwable = e,
                    message = "Something went wrong when fetching total burned calories by date."
                )
            )
        }

    }

    /**
     * Schedulers.single() is RxJava's one shared worker thread, so log inserts run one after
     * another in subscription order; there is no observeOn, and the empty observer drops the
     * outcome.
     */
    override fun insertLog(errorLogEntity: ErrorLogEntity?) {
        return db.errorLogDao()
            .insert(errorLogEntity)
            .subscribeOn(Schedulers.single())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Like getAllTotalBurnedCalories, rethrows cancellation before the generic catch.
     */
    override suspend  fun insertExercises(
        list: List<Exercise>

    ): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                // Here the model-to-entity mapping runs inside the IO block, unlike the read
                // methods, which map on the caller's dispatcher.
                db.exerciseDao().insertAll(DataMapper.exercisesToExerciseEntities(list))
            }
            ResultData.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR, e,
                    "Something went wrong when inserting exercises."
                )
            )
        }

    }

    override suspend fun insertActiveBurnedCalories(
        activeBurnedCalories: List<ActiveBurnedCalories>
    ): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.activeBurnedCaloriesDao()
                    .insertAll(DataMapper.activeBurnedCaloriesListToActiveBurnedCaloriesEntities(
                        activeBurnedCalories))
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR, e,
                    "Something went wrong when inserting active burned calories."
                )
            )
        }

    }

    override suspend fun insertSensorActivities(
        list: List<SensorActivity>

    ): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.sensorActivityDao().insertAll(DataMapper.sensorActivitiesToSensorActivityEntities(
                    list))
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR, e,
                    "Something went wrong when inserting sensor activities."
                )
            )
        }

    }

    /**
     * Delegates to insertDailyStepsRecords inside the IO context, so that helper inherits this
     * method's dispatcher and error handling.
     */
    override suspend fun insertDailySteps(
        dailySteps: List<DailyStep>
    ): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                insertDailyStepsRecords(dailySteps)
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR, e,
                    "Something went wrong when inserting daily steps."
                )
            )
        }

    }

    /**
     * Rethrows cancellation, like insertExercises, so only non-cancellation failures become an
     * Error.
     */
    override suspend fun insertDeviceSteps(
        deviceStepsList: List<DeviceSteps>
    ): ResultData<Unit> {
        return try {
            withContext(Dispatchers.IO) {
                db.deviceStepsDao().insertAll(DataMapper.deviceStepsToDeviceStepsSessionEntities(deviceStepsList))
            }
            ResultData.Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ResultData.Error(
                ErrorData(
                    ErrorEnum.DATABASE_ERROR, e,
                    "Something went wrong when inserting device steps."
                )
            )
        }

    }



    /**
     * Method for inserting sensor step to the database.
     */
    override suspend fun insertSensorStep(sensorStep: SensorStep): ResultData<Unit> {
        // Inserts one record rather than a list, mapping it with the single-entity mapper.
        return try {
            withContext(Dispatchers.IO) {
                db.sensorStepDao().insert(DataMapper.sensorStepToSensorStepEntity(sensorStep))
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e, "Something went wrong when inserting sensor step."))
        }
    }

    /**
     * Method for inserting sleep sessions to the database.
     */
    override suspend fun insertSleeps(sleeps: List<Sleep>): ResultData<Unit> {
        // Maps the whole list before insertAll; an empty list is passed through to the DAO as is.
        return try {
            withContext(Dispatchers.IO) {
                db.sleepDao().insertAll(DataMapper.sleepToSleepEntities(sleeps))
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e, "Something went wrong when inserting sleep sessions."))
        }

    }

    /**
     * Method for inserting steps per minute to the database.
     */
    override suspend fun insertStepsPerMinute(stepsPerMinute: List<StepPerMinute>): ResultData<Unit> {
        // Same list-insert pattern, for steps per minute.
        return try {
            withContext(Dispatchers.IO) {
                db.stepPerMinuteDao()
                    .insertAll(DataMapper.stepsPerMinuteToStepPerMinuteEntities(stepsPerMinute))
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e, "Something went wrong when inserting steps per minute."))

        }

    }

    /**
     * Method for inserting total burned calories to the database.
     */
    override suspend fun insertTotalBurnedCalories(totalBurnedCalories: List<TotalBurnedCalories>): ResultData<Unit> {
        // Same list-insert pattern, for total burned calories.
        return try {
            withContext(Dispatchers.IO) {
                db.totalCaloriesBurnedDao()
                    .insertAll(DataMapper.totalBurnedCaloriesListToTotalBurnedCaloriesEntities(totalBurnedCalories))
            }
            ResultData.Success(Unit)
        } catch (e: Exception) {
            ResultData.Error(ErrorData(ErrorEnum.DATABASE_ERROR, e, "Something went wrong when inserting total burned calories."))

        }

    }

    /**
     * Method used to save the Google Fit activity data to the database
     *
     * It uses an RxJava observer which is subscribed on the IO thread
     */
    override fun saveGoogleFitActivityData(allGoogleFitAPIData: List<FitActivityDataEntity?>?) {

        // A null list becomes empty through orEmpty and inserts nothing; null elements are passed
        // to insert as is.
        for (i in allGoogleFitAPIData.orEmpty()) {
            // Each element gets its own subscription and write, so items are not inserted as one
            // unit: a failure on one does not stop the others and is silently dropped.
            db.fitActivityDao().insert(i)
                .observeOn(appSchedulerProvider.io())
                .subscribeOn(appSchedulerProvider.io())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onComplete() {}

                    override fun onError(e: Throwable) {}
                })
        }
    }

    /**
     * Method used to save the Google Fit sleep data to the database
     *
     * It uses an RxJava observer which is subscribed on the IO thread
     */

    override fun saveGoogleFitSleepData(allFitSleepData: List<FitSleepDataEntity>) {
        // The list parameter is non-null here, so there is no orEmpty; otherwise one
        // fire-and-forget insert per element, as in saveGoogleFitActivityData.
        for (i in allFitSleepData) {
            db.fitSleepDao().insert(i)
                .observeOn(appSchedulerProvider.io())
                .subscribeOn(appSchedulerProvider.io())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onComplete() {}

                    override fun onError(e: Throwable) {}
                })
        }
    }

    /**
     * Method used to save the Google Fit step data to the database
     *
     * It uses an RxJava observer which is subscribed on the IO thread
     */
    override fun saveGoogleFitStepData(allFitStepData: List<FitStepDataEntity?>?) {
        // Same per-element insert as saveGoogleFitActivityData, including the orEmpty handling of
        // a null list.
        for (i in allFitStepData.orEmpty()) {
            db.fitStepDao().insert(i)
                .observeOn(appSchedulerProvider.io())
                .subscribeOn(appSchedulerProvider.io())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onComplete() {}

                    override fun onError(e: Throwable) {}
                })
        }
    }


    /**
     * Creates the sync-info row on first use, otherwise updates only the device-step times on the
     * existing row.
     */
    override suspend fun updateDeviceStepsTime(startTime: Instant, endTime: Instant): ResultData<Unit> {
        try {
            // The explicit Unit type argument makes the block's value Unit whichever branch runs
            // and whatever the two DAO calls return.
            withContext<Unit>(Dispatchers.IO) {
                // The read and the following insert or update are separate DAO calls and are not
                // wrapped in withTransaction.
                if (db.syncInfoDao().getSyncInfo() == null) {
                    // On an empty table a call with start 10:00 and end 11:00 stores those two
                    // device-step times, null sensor times and an empty token, matching what
                    // getSyncInfo reports for fields never set.
                    db.syncInfoDao().insertSyncInfo(
                        SyncInfoEntity(
                            currentSensorSyncStartTime = null,
                            currentSensorSyncEndTime = null,
                            healthConnectNextChangesToken = "",
                            deviceStepsSyncStartTime = startTime,
                            deviceStepsSyncEndTime = endTime
                        )
                    )
                } else {
                    // Leaves the sensor times and changes token of the existing row to the DAO's
                    // update query.
                    db.syncInfoDao().updateDeviceStepsSyncInfo(startTime, endTime)
                }
            }

            return ResultData.Success(Unit)
        } catch (e: Exception) {
            return ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.DATABASE_ERROR,
                    throwable = e,
                    message = "Something went wrong when updating last device steps sync end time."
                )
            )
        }
    }

    /**
     * Same insert-or-update pattern as updateDeviceStepsTime, for the changes token.
     */
    override suspend fun updateHealthConnectNextChangesToken(changesToken: String): ResultData<Unit> {
        try {
            withContext<Unit>(Dispatchers.IO) {
                if (db.syncInfoDao().getSyncInfo() == null) {
                    // A first-time row carries only the token; all four time fields start as null.
                    db.syncInfoDao().insertSyncInfo(
                        SyncInfoEntity(
                            currentSensorSyncStartTime = null,
                            currentSensorSyncEndTime = null,
                            healthConnectNextChangesToken = changesToken,
                            deviceStepsSyncStartTime = null,
                            deviceStepsSyncEndTime = null
                        )
                    )
                } else {
                    // Updates the token in place through the DAO; the sync times are left to that
                    // query.
                    db.syncInfoDao().updateHealthConnectNextChangesToken(changesToken)
                }
            }

            return ResultData.Success(Unit)
        } catch (e: Exception) {
            return ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.DATABASE_ERROR, throwable = e,
                    message = "Something went wrong when updating last health connect changes token."
                )
            )
        }
    }

    /**
     * Same insert-or-update pattern, for the sensor sync window.
     */
    override suspend fun updateLastSensorSyncInfo(startTime: Instant, endTime: Instant): ResultData<Unit> {
        try {
            withContext<Unit>(Dispatchers.IO) {
                if (db.syncInfoDao().getSyncInfo() == null) {
                    // A first-time row holds the sensor window, an empty token and null
                    // device-step times.
                    db.syncInfoDao().insertSyncInfo(
                        SyncInfoEntity(
                            currentSensorSyncStartTime = startTime,
                            currentSensorSyncEndTime = endTime,
                            healthConnectNextChangesToken = "",
                            deviceStepsSyncStartTime = null,
                            deviceStepsSyncEndTime = null
                        )
                    )
                } else {
                    // Named arguments keep start and end from being swapped, since both share the
                    // Instant type.
                    db.syncInfoDao().updateLastSensorSyncInfo(startTime = startTime, endTime = endTime)
                }
            }

            return ResultData.Success(Unit)
        } catch (e: Exception) {
            return ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.DATABASE_ERROR, throwable = e,
                    message = "Something went wrong when updating last sensor sync date."
                )
            )
        }
    }

    /**
     * Has no dispatcher switch or try/catch of its own; it relies on the caller, as
     * insertDailySteps does, to supply Dispatchers.IO and turn exceptions into an Error.
     */
    private suspend fun insertDailyStepsRecords(dailySteps: List<DailyStep>) {
        db.dailyStepDao().insertAll(DataMapper.dailyStepsToDailyStepEntities(dailySteps))
    }
}
