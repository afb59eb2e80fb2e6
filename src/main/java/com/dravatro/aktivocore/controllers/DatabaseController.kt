/*
 * Exposes the SDK's local storage through one class whose every method hands its arguments
 * unchanged to the injected DatabaseOperations and returns that call's result. Six record types
 * (sleeps, active and total burned calories, steps per minute, daily steps and exercises) each get
 * an insert, a fetch-all, a fetch by time range and a per-record-id call. Events, error logs, sync
 * info, Google Fit, device step and sensor activity data have smaller sets of calls. The class
 * holds no state of its own, so any ordering between calls, such as saving sync markers after
 * inserts, is up to callers and the operations layer. Every return type is inferred from
 * DatabaseOperations, so changing a signature there silently changes this public API.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.devicesteps.DeviceSteps
import com.dravatro.aktivocore.data.models.sync.ActiveBurnedCalories
import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.data.models.sync.SensorActivity
import com.dravatro.aktivocore.data.models.sync.SensorStep
import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.data.models.sync.TotalBurnedCalories
import com.dravatro.aktivocore.db.DatabaseOperations
import com.dravatro.aktivocore.db.entity.ErrorLogEntity
import com.dravatro.aktivocore.db.entity.EventsEntity
import com.dravatro.aktivocore.db.entity.FitActivityDataEntity
import com.dravatro.aktivocore.db.entity.FitSleepDataEntity
import com.dravatro.aktivocore.db.entity.FitStepDataEntity
import java.time.Instant

/**
 * The internal constructor limits creation to this module, so outside code only receives a
 * controller that is already built. The private val means the wrapped DatabaseOperations is never
 * swapped after construction.
 */
class DatabaseController internal constructor(private val databaseOperations: DatabaseOperations) {

    /**
     * The event and log calls are not suspend, so they can be made outside a coroutine, and any
     * work they do before returning runs on the caller's thread.
     */
    fun addEvent(eventsEntity: EventsEntity) = databaseOperations.addEvent(eventsEntity)
    /**
     * The deviceTime and timestamp strings are neither parsed nor checked here, so their format
     * must match whatever the operations layer compares against.
     */
    fun getAllEvents(deviceTime: String) = databaseOperations.getAllEvents(deviceTime)
    fun getEventsToSync(timestamp: String) = databaseOperations.getEventsToSync(timestamp)
    /**
     * Although the name says all, a timestamp is forwarded, so which events are removed is decided
     * entirely by DatabaseOperations using that value.
     */
    fun deleteAllEvents(timestamp: String) = databaseOperations.deleteAllEvents(timestamp)
    fun insertLog(errorLogEntity: ErrorLogEntity) = databaseOperations.insertLog(errorLogEntity)
    fun getAllLogs() = databaseOperations.getAllLogs()
    fun getLogs(timestamp: String) = databaseOperations.getLogs(timestamp)
    fun getLogsToSync() = databaseOperations.getLogsToSync()
    fun deleteAllLogs() = databaseOperations.deleteAllLogs()

    /**
     * Lists for the sleeps data
     */
    suspend fun insertSleeps(sleeps: List<Sleep>) = databaseOperations.insertSleeps(sleeps)
    /**
     * Takes a single token rather than a list, and nothing here ties it to the sleep insert above,
     * so callers choose whether it is saved before or after the matching records.
     */
    suspend fun updateHealthConnectNextChangesToken(changesToken: String) =
        databaseOperations.updateHealthConnectNextChangesToken(changesToken)

    suspend fun getAllSleeps() = databaseOperations.getAllSleeps()
    /**
     * Only the record id is forwarded; what happens when no row matches is decided by
     * DatabaseOperations.
     */
    suspend fun getAndDeleteSleepByRecordId(recordId: String) =
        databaseOperations.getAndDeleteSleepByRecordId(recordId)

    /**
     * Both bounds are forwarded as raw strings in the given order, so a swapped or badly formatted
     * range reaches the query unchanged.
     */
    suspend fun getSleepsByDate(startTime: String, endTime: String) =
        databaseOperations.getSleepsByDate(startTime, endTime)

    /**
     * Lists for the active burned calories data
     */
    suspend fun insertActiveBurnedCalories(activeBurnedCalories: List<ActiveBurnedCalories>) =
        databaseOperations.insertActiveBurnedCalories(activeBurnedCalories)

    /**
     * Unlike the range queries, sync info takes Instant values, so callers do not format these
     * bounds as strings.
     */
    suspend fun updateLastSensorSyncInfo(startTime: Instant, endTime: Instant) =
        databaseOperations.updateLastSensorSyncInfo(startTime, endTime)

    suspend fun getAllActiveBurnedCalories() = databaseOperations.getAllActiveBurnedCalories()
    suspend fun getAndDeleteActiveBurnedCaloriesByRecordId(recordId: String) =
        databaseOperations.getAndDeleteActiveBurnedCaloriesByRecordId(recordId)

    suspend fun getActiveBurnedCaloriesByDate(startTime: String, endTime: String) =
        databaseOperations.getActiveBurnedCaloriesByDate(startTime, endTime)

    /**
     * Lists for the total burned calories data
     */
    suspend fun insertTotalBurnedCalories(totalBurnedCalories: List<TotalBurnedCalories>) =
        databaseOperations.insertTotalBurnedCalories(totalBurnedCalories)

    suspend fun getAllTotalBurnedCalories() = databaseOperations.getAllTotalBurnedCalories()
    suspend fun getAndDeleteTotalBurnedCaloriesByRecordId(recordId: String) =
        databaseOperations.getAndDeleteTotalBurnedCaloriesByRecordId(recordId)

    suspend fun getTotalBurnedCaloriesByDate(startTime: String, endTime: String) =
        databaseOperations.getTotalBurnedCaloriesByDate(startTime, endTime)

    /**
     * Lists to the steps per minute data
     */
    suspend fun insertStepsPerMinute(stepsPerMinute: List<StepPerMinute>) =
        databaseOperations.insertStepsPerMinute(stepsPerMinute)

    suspend fun getAllStepsPerMinute() = databaseOperations.getAllStepsPerMinute()
    suspend fun getAndDeleteStepsPerMinuteByRecordId(recordId: String) =
        databaseOperations.getAndDeleteStepsPerMinuteByRecordId(recordId)

    suspend fun getStepsPerMinuteByDate(startTime: String, endTime: String) =
        databaseOperations.getStepsPerMinuteByDate(startTime, endTime)

    /**
     * Lists to daily steps data
     */
    suspend fun insertDailySteps(dailySteps: List<DailyStep>) =
        databaseOperations.insertDailySteps(dailySteps)

    suspend fun getAllDailySteps() = databaseOperations.getAllDailySteps()
    suspend fun getAndDeleteDailyStepsByRecordId(recordId: String) =
        databaseOperations.getAndDeleteDailyStepsByRecordId(recordId)

    suspend fun getDailyStepsByDate(startTime: String, endTime: String) =
        databaseOperations.getDailyStepsByDate(startTime, endTime)

    /**
     * Lists to  exercises data
     */
    suspend fun insertExercises(exercises: List<Exercise>) =
        databaseOperations.insertExercises(exercises)

    suspend fun getAllExercises() = databaseOperations.getAllExercises()
    suspend fun getAndDeleteExerciseByRecordId(recordId: String) =
        databaseOperations.getAndDeleteExerciseByRecordId(recordId)

    suspend fun getExercisesByDate(startTime: String, endTime: String) =
        databaseOperations.getExercisesByDate(startTime, endTime)

    /**
     * Lists for the last sensor updated syncs details
     */
    suspend fun getSyncInfo() = databaseOperations.getSyncInfo()
    suspend fun deleteSyncInfo() = databaseOperations.deleteSyncInfo()

    /**
     * A single call whose scope is set by the operations layer; this controller has nothing of its
     * own to reset.
     */
    suspend fun deleteAllData() = databaseOperations.deleteAllData()

    // Google Fit
    suspend fun insertSensorStep(sensorStep: SensorStep) = databaseOperations.insertSensorStep(sensorStep)
    /**
     * The Google Fit saves and deletes take entity lists and are not suspend, unlike
     * insertSensorStep above, which takes one model object and must run in a coroutine.
     */
    fun saveGoogleFitStepData(allFitStepData: List<FitStepDataEntity>) =
        databaseOperations.saveGoogleFitStepData(allFitStepData)

    fun deleteAllGoogleFitStepsData() = databaseOperations.deleteAllGoogleFitStepsData()
    fun saveGoogleFitActivityData(allGoogleFitAPIData: List<FitActivityDataEntity>) =
        databaseOperations.saveGoogleFitActivityData(allGoogleFitAPIData)

    fun deleteAllGoogleFitActivityData() = databaseOperations.deleteAllGoogleFitActivityData()
    fun saveGoogleFitSleepData(allFitSleepData: List<FitSleepDataEntity>) =
        databaseOperations.saveGoogleFitSleepData(allFitSleepData)

    fun deleteAllGoogleFitSleepData() = databaseOperations.deleteAllGoogleFitSleepData()
    suspend fun getSensorStepsByDate(startTime: String, endTime: String) =
        databaseOperations.getSensorStepsByDate(startTime, endTime)

    // Device generated sensor steps
    suspend fun getDeviceSteps(startTime: String, endTime: String) =
        databaseOperations.getDeviceSteps(startTime, endTime)

    /**
     * Takes Instant bounds while getDeviceSteps above takes String bounds, so converting between
     * the two forms is the caller's job.
     */
    suspend fun updateDeviceStepsTime(startTime: Instant, endTime: Instant) =
        databaseOperations.updateDeviceStepsTime(startTime, endTime)

    suspend fun insertDeviceSteps(deviceStepsList: List<DeviceSteps>) =
        databaseOperations.insertDeviceSteps(deviceStepsList)

    suspend fun deleteAllDeviceSteps() = databaseOperations.deleteAllDeviceSteps()

    suspend fun insertSensorActivities(sensorActivities: List<SensorActivity>) =
        databaseOperations.insertSensorActivities(sensorActivities)

    /**
     * As with the other by-date reads, the result type comes straight from DatabaseOperations.
     */
    suspend fun getSensorActivitiesByDate(startTime: String, endTime: String) =
        databaseOperations.getSensorActivitiesByDate(startTime, endTime)

    // Extra Sensory Sync data
    fun deleteAllExtraSensoryEntity() = databaseOperations.deleteAllExtraSensoryEntity()
}
