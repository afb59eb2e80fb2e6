/*
 * Declares the storage contract that the rest of the core module uses for synced health data,
 * sensor readings, events, error logs and Google Fit entities. Most data kinds get the same set of
 * operations: insert a list, query by a start and end string, read all, delete all, and
 * fetch-and-delete one row by record id. Suspend methods wrap their outcome in ResultData, so
 * callers check that wrapper for failure. The event, log and Google Fit methods are not suspend
 * functions; some return an RxJava Single or a nullable mutable list instead.
 */
package com.dravatro.aktivocore.db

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
import com.dravatro.aktivocore.network.ResultData
import io.reactivex.Single
import java.time.Instant

/**
 * Internal, so only this module can depend on it; an implementation must satisfy every member.
 */
internal interface DatabaseOperations {

    /**
     * Returns a single SyncInfo, which the update methods for the changes token and the last
     * sensor sync window write to.
     */
    suspend fun getSyncInfo(): ResultData<SyncInfo>

    suspend fun insertDailySteps(dailySteps: List<DailyStep>): ResultData<Unit>

    /**
     * The range bounds are plain strings, not Instant, so callers must pass them in whatever
     * format the implementation compares against.
     */
    suspend fun getDailyStepsByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<DailyStep>>

    suspend fun getAllDailySteps(): ResultData<List<DailyStep>>

    suspend fun deleteAllDailySteps(): ResultData<Unit>

    /**
     * The result type is nullable, so a successful ResultData can still carry no record when the
     * id does not match.
     */
    suspend fun getAndDeleteDailyStepsByRecordId(
        recordId: String
    ): ResultData<DailyStep?>

    suspend fun insertTotalBurnedCalories(totalBurnedCalories: List<TotalBurnedCalories>): ResultData<Unit>

    suspend fun getTotalBurnedCaloriesByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<TotalBurnedCalories>>

    suspend fun getAllTotalBurnedCalories(): ResultData<List<TotalBurnedCalories>>

    suspend fun deleteAllTotalBurnedCalories(): ResultData<Unit>

    suspend fun getAndDeleteTotalBurnedCaloriesByRecordId(
        recordId: String
    ): ResultData<TotalBurnedCalories?>

    suspend fun insertActiveBurnedCalories(activeBurnedCalories: List<ActiveBurnedCalories>): ResultData<Unit>

    suspend fun getActiveBurnedCaloriesByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<ActiveBurnedCalories>>

    suspend fun getAllActiveBurnedCalories(): ResultData<List<ActiveBurnedCalories>>

    suspend fun deleteAllActiveBurnedCalories(): ResultData<Unit>

    suspend fun getAndDeleteActiveBurnedCaloriesByRecordId(
        recordId: String
    ): ResultData<ActiveBurnedCalories?>

    suspend fun insertSensorActivities(sensorActivities: List<SensorActivity>): ResultData<Unit>

    suspend fun getSensorActivitiesByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<SensorActivity>>

    suspend fun insertSensorStep(sensorStep: SensorStep): ResultData<Unit>

    suspend fun getSensorStepsByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<SensorStep>>

    /**
     * Device steps take string bounds here, while updateDeviceStepsTime takes Instant values for
     * the same kind of bounds.
     */
    suspend fun getDeviceSteps(
        startTime: String,
        endTime: String
    ): ResultData<List<DeviceSteps>>

    suspend fun insertDeviceSteps(deviceStepsList: List<DeviceSteps>): ResultData<Unit>

    /**
     * Declared with Instant parameters rather than strings, so any conversion to the stored format
     * belongs in the implementation.
     */
    suspend fun updateDeviceStepsTime(
        startTime: Instant,
        endTime: Instant
    ): ResultData<Unit>

    suspend fun deleteDeviceSteps(startTime: String): ResultData<Unit>

    suspend fun deleteAllDeviceSteps(): ResultData<Unit>

    /**
     * Stores a changes token as a plain string; this contract does not check its format.
     */
    suspend fun updateHealthConnectNextChangesToken(changesToken: String): ResultData<Unit>

    /**
     * Records a start and end instant for the last sensor sync; these values end up in what
     * getSyncInfo returns.
     */
    suspend fun updateLastSensorSyncInfo(
        startTime: Instant,
        endTime: Instant
    ): ResultData<Unit>

    suspend fun deleteSyncInfo(): ResultData<Unit>

    /**
     * The return type gives only success or failure and reports nothing about what was removed.
     */
    suspend fun deleteAllHealthConnectAndSensorData(): ResultData<Unit>

    suspend fun insertSleeps(sleeps: List<Sleep>): ResultData<Unit>

    suspend fun getSleepsByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<Sleep>>

    suspend fun getAllSleeps(): ResultData<List<Sleep>>

    suspend fun deleteAllSleeps(): ResultData<Unit>

    suspend fun getAndDeleteSleepByRecordId(
        recordId: String
    ): ResultData<Sleep?>

    suspend fun insertStepsPerMinute(
        stepsPerMinute: List<StepPerMinute>
    ): ResultData<Unit>

    suspend fun getStepsPerMinuteByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<StepPerMinute>>

    suspend fun getAllStepsPerMinute(): ResultData<List<StepPerMinute>>

    suspend fun deleteAllStepsPerMinute(): ResultData<Unit>

    suspend fun getAndDeleteStepsPerMinuteByRecordId(
        recordId: String
    ): ResultData<StepPerMinute?>

    suspend fun insertExercises(exercises: List<Exercise>): ResultData<Unit>

    suspend fun getExercisesByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<Exercise>>

    suspend fun getAllExercises(): ResultData<List<Exercise>>

    suspend fun deleteAllExercises(): ResultData<Unit>

    suspend fun getAndDeleteExerciseByRecordId(
        recordId: String
    ): ResultData<Exercise?>

    /**
     * Accepts a nullable entity, so every implementation must decide how to handle a null
     * argument.
     */
    fun addEvent(eventsEntity: EventsEntity?)
    fun deleteAllEvents(timestamp: String)
    /**
     * May return null as well as an empty list, so callers must handle both results.
     */
    fun getEventsToSync(timestamp: String): MutableList<EventsEntity>?
    fun getAllEvents(deviceTime: String?): Single<MutableList<EventsEntity>>
    /**
     * Not a suspend function and has no return value, so the call gives the caller no way to learn
     * whether it failed.
     */
    fun deleteAllExtraSensoryEntity()
    fun getAllLogs(): Single<MutableList<ErrorLogEntity>>
    fun deleteAllLogs()
    fun getLogs(timestamp: String): MutableList<ErrorLogEntity>?
    fun getLogsToSync(): MutableList<ErrorLogEntity>?
    fun insertLog(errorLogEntity: ErrorLogEntity?)
    /**
     * Unlike the activity and step variants below, this one takes a non-null list of non-null
     * entities.
     */
    fun saveGoogleFitSleepData(allFitSleepData: List<FitSleepDataEntity>)
    fun deleteAllGoogleFitSleepData()
    /**
     * Both the list and its elements may be null, so an implementation must handle all of these
     * cases.
     */
    fun saveGoogleFitActivityData(allGoogleFitAPIData: List<FitActivityDataEntity?>?)
    fun deleteAllGoogleFitActivityData()
    fun saveGoogleFitStepData(allFitStepData: List<FitStepDataEntity?>?)
    fun deleteAllGoogleFitStepsData()
    /**
     * Suspends but returns no ResultData, so any failure reaches the caller as an exception, not
     * as a wrapped result.
     */
    suspend fun deleteAllData()
}
