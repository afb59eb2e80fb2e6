/*
 * Gathers one window of Health Connect data and, when there is any, uploads it as a single form.
 * sendData starts seven fetches on the controller in parallel in the caller's scope, waits for all
 * of them and stops at the first Error. Six fetches cover startTime to endTime, and device steps
 * cover the separate deviceSyncStartTime to deviceSyncEndTime window. The outcome is recorded on
 * the shared DataSourceSyncInfo, marked as empty or present, so callers can read that object after
 * the call. Non-empty results are packed into an UpdateHealthConnectDataForm with local-time
 * bounds and sent through the controller's GraphQL repository, whose result is returned.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.devicesteps.DeviceSteps
import com.dravatro.aktivocore.data.models.forms.UpdateHealthConnectDataForm
import com.dravatro.aktivocore.data.models.sync.ActiveBurnedCalories
import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.data.models.sync.TotalBurnedCalories
import com.dravatro.aktivocore.data.models.syncfitnessdata.DataSourceSyncInfo
import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.HealthConnectDataEnum
import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.SyncSourceEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.time.Instant
import java.time.ZonedDateTime
import java.util.TimeZone

/**
 * startTime, endTime and deviceSyncStartTime go through Instant.parse in sendData, so they must be
 * ISO-8601 instants ending in an offset such as Z; any other form throws DateTimeParseException
 * there.
 */
internal class SyncHealthConnectSendData(
    private val dataSourceSyncInfo: DataSourceSyncInfo,
    private val controller: SyncHealthConnectFitnessDataController,
    private val startTime: String,
    private val deviceSyncStartTime: String,
    private val isForeground: Boolean,
    private val endTime: String,
    private val deviceSyncEndTime: String
) {

    suspend fun sendData(coroutineScope: CoroutineScope): ResultData<Unit> {
        // This is marked before any fetch, so the source is recorded even when the method later
        // returns an Error or finds no data.
        dataSourceSyncInfo.syncSourceEnum.add(SyncSourceEnum.HEALTH_CONNECT)
        // These async blocks run concurrently in the caller's scope; an exception thrown inside
        // one, as opposed to a returned Error, is rethrown by awaitAll below.
        val dailyStepsDeferred = coroutineScope.async {
            controller.getDailyStepsForSync(
                startTime,
                endTime
            )
        }
        val stepPerMinuteDeferred = coroutineScope.async {
            controller.getStepsPerMinute(
                startTime,
                endTime
            )
        }
        val exerciseDeferred = coroutineScope.async {
            controller.getExercises(
                startTime,
                endTime
            )
        }
        val sleepDeferred = coroutineScope.async {
            controller.getSleeps(
                startTime,
                endTime
            )
        }
        val activeBurnedCaloriesDeferred = coroutineScope.async {
            controller.getActiveBurnedCaloriesForSync(
                startTime,
                endTime
            )
        }
        val totalBurnedCaloriesDeferred = coroutineScope.async {
            controller.getTotalBurnedCalories(
                startTime,
                endTime
            )
        }
        // Device steps use their own window, so they can cover a different span from the other six
        // reads.
        val deviceStepsDeferred = coroutineScope.async {
            controller.getDeviceSteps(
                deviceSyncStartTime,
                deviceSyncEndTime
            )
        }
        // The result list keeps the argument order, so indices 0 to 6 below map to the seven
        // fetches in that order.
        val allResults = awaitAll(
            dailyStepsDeferred,
            stepPerMinuteDeferred,
            exerciseDeferred,
            sleepDeferred,
            activeBurnedCaloriesDeferred,
            totalBurnedCaloriesDeferred,
            deviceStepsDeferred
        )
        // Only the first Error in list order is returned, and the results of every other fetch are
        // discarded.
        val errorResult = allResults.find { it is ResultData.Error }
        if (errorResult != null) {
            return errorResult as ResultData.Error
        }
        // The casts are unchecked on the generic type and rely on each controller method returning
        // a Success of the matching list whenever it is not an Error.
        val dailyStepsList = (allResults[0] as ResultData.Success<List<DailyStep>>).data
        val stepPerMinutesList = (allResults[1] as ResultData.Success<List<StepPerMinute>>).data
        val exerciseList = (allResults[2] as ResultData.Success<List<Exercise>>).data
        val sleepList = (allResults[3] as ResultData.Success<List<Sleep>>).data
        val activeBurnedCaloriesList =
            (allResults[4] as ResultData.Success<List<ActiveBurnedCalories>>).data
        val totalBurnedCaloriesList =
            (allResults[5] as ResultData.Success<List<TotalBurnedCalories>>).data
        // Device steps are kept only when the recordingApi config is on, and otherwise are dropped
        // after being fetched; an Error from that fetch has already ended the sync at the check
        // above either way.
        val deviceStepsList = if (controller.getPersonalizations().androidFilter.dataSyncConfigs.recordingApi) {
            (allResults[6] as ResultData.Success<List<DeviceSteps>>).data
        } else {
            emptyList()
        }
        // With all seven lists empty nothing is uploaded and the call still returns Success, so
        // the EMPTY flag on the shared sync info is the only sign of an empty sync.
        if (dailyStepsList.isEmpty() && stepPerMinutesList.isEmpty() && exerciseList.isEmpty()
            && sleepList.isEmpty() && activeBurnedCaloriesList.isEmpty()
            && totalBurnedCaloriesList.isEmpty() && deviceStepsList.isEmpty()) {
            dataSourceSyncInfo.healthConnectDataSyncInfo.healthConnectDataEnum =
                HealthConnectDataEnum.EMPTY_HEALTH_CONNECT_DATA
            controller.aktivoLogger.logI(
                tag = SyncHealthConnectFitnessDataController::class.java.simpleName,
                message = "No data from Health Connect and from new Recording API"
            )
            return ResultData.Success(Unit)
        }

        // Both start times are moved into the device's default zone so they can be compared and
        // then formatted as local times.
        val formattedSessionStartDateTime = ZonedDateTime.ofInstant(
            Instant.parse(startTime),
            TimeZone.getDefault().toZoneId()
        )
        val formattedDeviceSyncStartDateTime = ZonedDateTime.ofInstant(
            Instant.parse(deviceSyncStartTime),
            TimeZone.getDefault().toZoneId()
        )
        dataSourceSyncInfo.healthConnectDataSyncInfo.healthConnectDataEnum =
            HealthConnectDataEnum.HAS_HEALTH_CONNECT_DATA
        val syncSource = if (isForeground) "healthconnectfg" else "healthconnectbg"
        // The condition reduces to "session start is not after device start", so the earlier of
        // the two becomes the form's start, and a tie goes to the session start. For example, a
        // session start of 10:00Z and a device start of 09:00Z give the device start, converted to
        // local time.
        val sessionStartTime: String = DateTimeUtilities.toLocalDateTimeString(
            if (formattedSessionStartDateTime.isBefore(formattedDeviceSyncStartDateTime)
                || !formattedDeviceSyncStartDateTime.isBefore(
                    formattedSessionStartDateTime
                )
            ) {
                formattedSessionStartDateTime
            } else formattedDeviceSyncStartDateTime
        )
        val sessionEndTime: String = DateTimeUtilities.toLocalDateTimeString(
            ZonedDateTime.ofInstant(
                Instant.parse(endTime),
                TimeZone.getDefault().toZoneId()
            )
        )
        // currTime stays a UTC instant string, unlike the local start and end times, while
        // timeZone carries the default zone's ID alongside them.
        val currTime = ZonedDateTime.now().toInstant().toString()
        val updateHealthConnectDataForm = UpdateHealthConnectDataForm(
            activities = exerciseList,
            steps = stepPerMinutesList,
            dailySteps = dailyStepsList,
            sleeps = sleepList,
            activeBurnedCalories = activeBurnedCaloriesList,
            totalBurnedCalories = totalBurnedCaloriesList,
            deviceSteps = deviceStepsList,
            startTime = sessionStartTime,
            endTime = sessionEndTime,
            currTime = currTime,
            timeZone = TimeZone.getDefault().id,
            src = syncSource,
            userDeviceId = controller.localRepository.getDeviceId(),
            userId = controller.localRepository.getUserId()
        )
        // The upload's ResultData is passed straight back to the caller, and the HAS flag set
        // earlier stays in place even if this call fails.
        return controller.graphQLRepository.updateHealthConnectData(
            updateHealthConnectDataForm
        )
    }
}
