/*
 * Runs one sync of on-device sensor steps and activities to the server. postData reads the stored
 * personalizations and stops if both sensor fetch flags are off. Otherwise it loads sync info from
 * the database, and fetchSensorData pulls steps and activities in parallel for a window that
 * starts at the day of the previous sync end, or seven days back when no sync start is recorded.
 * Non-empty data goes to sendDataToServer as a GraphQL update tagged foreground or background, and
 * the window is stored through updateSensorSyncInfo only after that upload succeeds. Every failure
 * is logged and returned as ResultData.Error rather than thrown.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.forms.UpdateAndroidSensorDataForm
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.models.sync.SensorActivity
import com.dravatro.aktivocore.data.models.sync.SensorData
import com.dravatro.aktivocore.data.models.sync.SensorStep
import com.dravatro.aktivocore.data.models.sync.SyncInfo
import com.dravatro.aktivocore.data.models.syncfitnessdata.DataSourceSyncInfo
import com.dravatro.aktivocore.data.models.syncfitnessdata.SensorDataSyncInfo
import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.SensorDataEnum
import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.SyncSourceEnum
import com.dravatro.aktivocore.data.repositories.GraphQLRepository
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities
import java.time.Instant
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.TimeZone
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Holds no mutable state of its own; every field is either an injected collaborator or an id read
 * once at construction.
 */
class SyncAndroidSensorDataController internal constructor(
    private val androidSensorController: AndroidSensorController,
    private val localRepository: LocalRepository,
    private val graphQLRepository: GraphQLRepository,
    private val databaseController: DatabaseController,
    private val aktivoLogger: AktivoLogger
) {
    companion object {
        /**
         * These values become the src field of the upload form, chosen by the isForeground flag in
         * sendDataToServer.
         */
        private const val SYNC_MODE_SENSOR_BACKGROUND = "androidsensorbg"
        private const val SYNC_MODE_SENSOR_FOREGROUND = "androidsensorfg"
        private const val TAG = "SyncAndroidSensorDataController"
    }

    /**
     * Read once when the controller is built and used only in log messages; the upload form reads
     * both ids again from LocalRepository at send time.
     */
    private val userId = localRepository.getUserId()
    private val deviceId = localRepository.getDeviceId()

    /**
     * Returns one SensorData for a window that runs from the start of a day to the end of today in
     * the default zone, with steps and activities fetched concurrently using ISO-8601 instant
     * strings. If either fetch returns Error, the whole result is an Error. An exception from
     * either propagates out of coroutineScope and cancels the other.
     */
    private suspend fun fetchSensorData(syncInfo: SyncInfo): ResultData<SensorData> {
        aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Fetching sensor data.")
        return coroutineScope {
            if (syncInfo.currentSensorSyncStartTime != null) {
                // The window starts at local midnight of the day holding the previous sync end, so
                // that day is fetched again in full. For example, a previous end of 15:30 gives a
                // start of 00:00 on the same day, and the end is the last nanosecond of today.
                val startInstant = ZonedDateTime.ofInstant(syncInfo.currentSensorSyncEndTime, TimeZone.getDefault().toZoneId())
                    .with(LocalTime.MIN).toInstant()
                val endInstant = ZonedDateTime.now().with(LocalTime.MAX).toInstant()
                aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Fetching sensor data from $startInstant to $endInstant")
                val deferredActivities = async {
                    // The first deferred fetches steps, so results[0] holds the steps result and
                    // results[1] the activities result, matching the casts below.
                    androidSensorController.getSensorStepsByDate(startInstant.toString(), endInstant.toString())
                }
                val deferredSteps = async {
                    androidSensorController.getSensorActivitiesByDate(startInstant.toString(), endInstant.toString())
                }
                val results = awaitAll(deferredActivities, deferredSteps)
                // firstOrNull checks in list order, so when both fetches fail, the steps error is
                // the one logged and returned.
                val resultError = results.firstOrNull { it is ResultData.Error }
                if (resultError != null) {
                    val message = (resultError as ResultData.Error).errorData.message
                    aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Error fetching sensor data: $message")
                    return@coroutineScope ResultData.Error(resultError.errorData)
                }
                val sensorSteps = (results[0] as ResultData.Success<List<SensorStep>>).data
                val sensorActivities = (results[1] as ResultData.Success<List<SensorActivity>>).data
                val sensorData = SensorData(startInstant, endInstant, sensorSteps, sensorActivities)
                aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Fetched sensor data. $sensorData")

                return@coroutineScope ResultData.Success(sensorData)
            } else {
                // With no recorded sync start, the window runs from midnight seven days ago to the
                // end of today, which spans eight calendar days including today.
                val startInstant = ZonedDateTime.now().minusDays(7).with(LocalTime.MIN).toInstant()
                val endInstant = ZonedDateTime.now().with(LocalTime.MAX).toInstant()
                aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Fetching 7 days of sensor data. $startInstant to $endInstant")
                val deferredActivities = async {
                    androidSensorController.getSensorStepsByDate(startInstant.toString(), endInstant.toString())
                }
                val deferredSteps = async {
                    androidSensorController.getSensorActivitiesByDate(startInstant.toString(), endInstant.toString())
                }
                val results = awaitAll(deferredActivities, deferredSteps)
                val resultError = results.firstOrNull { it is ResultData.Error }
                if (resultError != null) {
                    val message = (resultError as ResultData.Error).errorData.message
                    aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Error fetching 7 days of sensor data: $message")
                    return@coroutineScope ResultData.Error(resultError.errorData)
                }
                val sensorSteps = (results[0] as ResultData.Success<List<SensorStep>>).data
                val sensorActivities = (results[1] as ResultData.Success<List<SensorActivity>>).data
                val sensorData = SensorData(startInstant, endInstant, sensorSteps, sensorActivities)
                aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Fetched 7 days of sensor data. $sensorData")
                return@coroutineScope ResultData.Success(sensorData)
            }
        }
    }

    /**
     * Falls back to a default Personalizations when nothing is stored. Otherwise the stored JSON
     * is parsed with the shared Gson instance, and a parse failure is not caught here.
     */
    private fun getPersonalizations(): Personalizations {
        var personalizations = Personalizations()
        if (localRepository.getPersonalizations().isNotEmpty()) {
            personalizations = GsonFactory.getGson().fromJson(
                localRepository.getPersonalizations(),
                Personalizations::class.java
            )
        }
        return personalizations
    }

    private suspend fun sendDataToServer(
        sensorData: SensorData,
        isForeground: Boolean,
    ): ResultData<Unit> {
        aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Sending sensor data to server. $sensorData")
        // Nothing is uploaded when both lists are empty; the call still counts as success, so
        // callers treat it like a completed send.
        if (sensorData.sensorActivities.isEmpty() && sensorData.sensorSteps.isEmpty()) {
            aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - No sensor data to send.")
            return ResultData.Success(Unit)
        }
        val now = ZonedDateTime.now()
        val sensorDataSource = if (isForeground) SYNC_MODE_SENSOR_FOREGROUND else SYNC_MODE_SENSOR_BACKGROUND
        // currentTime is the send moment as a UTC ISO-8601 instant and timeZone is the device zone
        // id, so the server gets both the instant and the local zone.
        val data = UpdateAndroidSensorDataForm(
            userId = localRepository.getUserId(),
            activities = sensorData.sensorActivities,
            steps = sensorData.sensorSteps,
            currentTime = now.toInstant().toString(),
            timeZone = TimeZone.getDefault().id,
            src = sensorDataSource,
            userDeviceId = localRepository.getDeviceId()
        )
        return graphQLRepository.updateAndroidSensorData(data)
    }

    /**
     * Persists the fetched window through DatabaseController; postData calls this only after a
     * successful upload.
     */
    private suspend fun updateSensorSyncInfo(start: Instant, end: Instant): ResultData<Unit> {
        aktivoLogger.logI(TAG, "userId: $userId : Updating sensor sync info. $start to $end")
        return databaseController.updateLastSensorSyncInfo(start, end)
    }

    /**
     * Returns a DataSourceSyncInfo tagged SENSOR_API. Its sensorDataEnum tells callers whether
     * sensor fetch was disabled, the data was empty, or data was found and sent.
     * sensorSyncDateRange reaches the caller only when the upload and the sync info update both
     * succeed.
     */
    suspend fun postData(isForeground: Boolean): ResultData<DataSourceSyncInfo> {
        return coroutineScope {
            val information = DataSourceSyncInfo()
            information.syncSourceEnum.add(SyncSourceEnum.SENSOR_API)
            val personalizations: Personalizations = getPersonalizations()

            // The sync stops only when both flags are off. With either flag on, steps and
            // activities are both fetched and sent, since the flags are not applied per type here.
            if (!personalizations.androidFilter.healthConnectConfigs.sensorDataFetch.isSensorStepsEnabled &&
                !personalizations.androidFilter.healthConnectConfigs.sensorDataFetch.isSensorActivityEnabled
            ) {
                aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Sensor data fetch is disabled.")
                information.sensorDataSyncInfo.sensorDataEnum = SensorDataEnum.SENSOR_DATA_DISABLED_IN_API
                return@coroutineScope ResultData.Success(information)
            }
            // A database error ends the sync before any sensor read.
            val syncInfoResponse = databaseController.getSyncInfo()
            if (syncInfoResponse is ResultData.Error) {
                val message = syncInfoResponse.errorData.message
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Error getting sync info: $message")
                return@coroutineScope ResultData.Error(syncInfoResponse.errorData)
            }
            syncInfoResponse as ResultData.Success<SyncInfo>
            val sensorDataResponse = fetchSensorData(syncInfoResponse.data)
            if (sensorDataResponse is ResultData.Success<SensorData>) {
                aktivoLogger.logI(TAG, "userId: $userId deviceId: $deviceId - Fetched sensor data: ${sensorDataResponse.data}")
                // Empty data returns success without an upload or a sync info update, so the
                // stored sync window stays as it was.
                if (sensorDataResponse.data.sensorSteps.isEmpty() &&
                    sensorDataResponse.data.sensorActivities.isEmpty()
                ) {
                    information.sensorDataSyncInfo.sensorDataEnum = SensorDataEnum.EMPTY_SENSOR_DATA
                    return@coroutineScope ResultData.Success(information)
                } else {
                    information.sensorDataSyncInfo.sensorDataEnum = SensorDataEnum.HAS_SENSOR_DATA
                }
            } else if (sensorDataResponse is ResultData.Error) {
                val message = sensorDataResponse.errorData.message
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Error fetching sensor data: $message")
                return@coroutineScope ResultData.Error(sensorDataResponse.errorData)
            }
            // Both the Error case and empty data have returned above, so only a non-empty Success
            // reaches this cast.
            sensorDataResponse as ResultData.Success<SensorData>
            val sendDataResponse = sendDataToServer(sensorDataResponse.data, isForeground)

            if (sendDataResponse is ResultData.Error) {
                val message = sendDataResponse.errorData.message
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Error sending data to server: $message")
                return@coroutineScope ResultData.Error(sendDataResponse.errorData)
            }
            // The range is converted to local date-time strings for reporting, while the raw
            // instants are what get stored below.
            information.sensorDataSyncInfo.sensorSyncDateRange =
                SensorDataSyncInfo.SensorSyncDateRange(
                    DateTimeUtilities.toLocalDateTimeString(sensorDataResponse.data.startTime),
                    DateTimeUtilities.toLocalDateTimeString(sensorDataResponse.data.endTime)
                )
            // Runs only after a successful upload, so a failed send leaves the stored sync window
            // unchanged.
            val updateSyncInfoResponse = updateSensorSyncInfo(
                sensorDataResponse.data.startTime,
                sensorDataResponse.data.endTime
            )
            // An error here is returned even though the upload already succeeded, and the filled
            // sensorSyncDateRange is not passed back to the caller.
            if (updateSyncInfoResponse is ResultData.Error) {
                val message = updateSyncInfoResponse.errorData.message
                aktivoLogger.logE(TAG, "userId: $userId deviceId: $deviceId - Error updating sensor sync info: $message")
                return@coroutineScope ResultData.Error(updateSyncInfoResponse.errorData)
            } else {
                return@coroutineScope ResultData.Success(information)
            }
        }
    }
}
