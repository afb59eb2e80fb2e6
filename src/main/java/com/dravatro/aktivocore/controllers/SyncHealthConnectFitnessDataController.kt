/*
 * Pulls fitness records from Health Connect, stores them locally and passes them to a sender that
 * posts them to the server, reporting the outcome as a DataSourceSyncInfo. The incremental
 * postData derives a fetch window from stored sync info, a Health Connect changes token and sensor
 * and device-step start times, clamps it to seven days back, runs six reads in parallel, inserts,
 * sends, and stores the next token last. Other entry points take a caller-given range, send only
 * daily steps over GraphQL, or return cold flows run by helpers given this controller. Failures of
 * the six parallel reads are logged and become empty lists.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.controllers.devicesteps.DeviceStepsController
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate
import com.dravatro.aktivocore.data.models.devicesteps.DeviceStepsSyncTime
import com.dravatro.aktivocore.data.models.forms.UpdateDailyStepsDataForm
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectData
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.data.models.sync.GetChangesByTokenResult
import com.dravatro.aktivocore.data.models.sync.SyncInfo
import com.dravatro.aktivocore.data.models.syncfitnessdata.DataSourceSyncInfo
import com.dravatro.aktivocore.data.models.syncfitnessdata.HealthConnectDataSyncInfo
import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.HealthConnectDataEnum
import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.SyncSourceEnum
import com.dravatro.aktivocore.data.repositories.BaseApiRepository
import com.dravatro.aktivocore.data.repositories.GraphQLRepository
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.data.response.JobProcessorResponse
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities
import java.time.Instant
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.TimeZone
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow

/**
 * Controller class for syncing health connect fitness data.
 *
 * @param healthConnectManagerController The health connect manager controller for interacting with health connect directly.
 * @param databaseController The database controller for storing health connect data.
 * @param localRepository The local repository for managing local data.
 * @param graphQLRepository The graph QL repository for managing remote data.
 * @param aktivoLogger For logging purposes.
 */
class SyncHealthConnectFitnessDataController internal constructor(
    internal val healthConnectManagerController: HealthConnectManagerController,
    internal val databaseController: DatabaseController,
    internal val localRepository: LocalRepository,
    internal val graphQLRepository: GraphQLRepository,
    internal val aktivoLogger: AktivoLogger,
    private val deviceStepsController: DeviceStepsController,
    internal val baseApiRepository: BaseApiRepository
) {
    /**
     * Captured once when the controller is built, so a user or device id changed later in
     * localRepository is not reflected in these fields; postDailyStepsData reads both again for
     * its request form.
     */
    internal val userId = localRepository.getUserId()
    internal val deviceId = localRepository.getDeviceId()

    /**
     * Asynchronously posts the health connect data to the server.
     *
     * This function performs data fetching, inserting, and sending to a server.
     *
     * @return [ResultData] containing the [DataSourceSyncInfo] object or [ErrorData].
     */
    suspend fun postData(isForeground: Boolean): ResultData<DataSourceSyncInfo> = coroutineScope {
        // Read first because its recording-API flag decides below whether device steps are fetched
        // at all.
        val personalizations = getPersonalizations()

        // Starts empty; the sender receives it, and the date range is set on it only once the send
        // succeeds.
        val dataSourceSyncInfo = getDataSourceSyncInfo()

        // Sync info holds the stored changes token and the sensor and device-step sync start
        // times. Both the device-step fetch and the window calculation need it, so an error ends
        // the sync here before anything is fetched.
        val syncInfo = databaseController.getSyncInfo()

        if (syncInfo is ResultData.Error) {
            aktivoLogger.logE(
                TAG,
                "userId: $userId deviceId: $deviceId - Error getting sync info: ${(syncInfo as ResultData.Error).errorData.message}"
            )
            return@coroutineScope ResultData.Error(syncInfo.errorData)
        }

        // The error case has already returned above, so this cast holds; ResultData is matched
        // with exactly two branches elsewhere in this class.
        val syncInfoData = (syncInfo as ResultData.Success).data

        // Both branches yield Success. With the recording API disabled, or when the device-step
        // fetch fails, the device window falls back to today's local midnight through the last
        // instant of today, written as UTC ISO instants. For example, in a zone eight hours ahead
        // of UTC the start string reads 16:00Z of the previous calendar day.
        val deviceStepsSyncTimeResult =
            if (!personalizations.androidFilter.dataSyncConfigs.recordingApi) {
                aktivoLogger.logE(
                    TAG,
                    "userId: $userId deviceId: $deviceId - Error fetching device steps: Recording Api disabled"
                )
                ResultData.Success(
                    DeviceStepsSyncTime(
                        userId = userId,
                        deviceStepsSyncStartTime = ZonedDateTime.now().with(LocalTime.MIN)
                            .toInstant().toString(),
                        deviceStepsSyncEndTime = ZonedDateTime.now().with(LocalTime.MAX).toInstant()
                            .toString()
                    )
                )
            } else {
                // The device-step fetch completes before the Health Connect fetch starts, because
                // these calls run one after another.
                when (val deviceStepsSyncTime = deviceStepsController.fetchDeviceSteps(syncInfoData)) {
                    is ResultData.Success -> {
                        ResultData.Success(deviceStepsSyncTime.data)
                    }
                    is ResultData.Error -> {
                        aktivoLogger.logE(
                            TAG,
                            "userId: $userId deviceId: $deviceId - Error fetching device steps: ${deviceStepsSyncTime.errorData.message}"
                        )
                        ResultData.Success(
                            DeviceStepsSyncTime(
                                userId = userId,
                                deviceStepsSyncStartTime = ZonedDateTime.now().with(LocalTime.MIN)
                                    .toInstant().toString(),
                                deviceStepsSyncEndTime = ZonedDateTime.now().with(LocalTime.MAX)
                                    .toInstant().toString()
                            )
                        )
                    }
                }
            }

        // A failed fetch does not stop the sync: it is only logged, and the send below then falls
        // back to today's bounds for the Health Connect window.
        val response = fetchHealthConnectData(syncInfoData)

        if (response is ResultData.Success) {
            val insertResult = insertDataToDb(response.data)
            if (insertResult is ResultData.Error) {
                aktivoLogger.logE(
                    TAG,
                    "userId: $userId deviceId: $deviceId - Error inserting data to db: ${insertResult.errorData.message}"
                )
            }
        } else if (response is ResultData.Error) {
            aktivoLogger.logE(
                TAG,
                "userId: $userId deviceId: $deviceId - Error fetching health connect data: ${response.errorData.message}"
            )
        }

        // Each argument falls back to today's local bounds when its source is not a Success. The
        // Health Connect window and the device-steps window are passed separately and can differ.
        val sendResult =
            sendDataToServer(
                startTime = (response as? ResultData.Success)?.data?.startTime?.toString()
                    ?: ZonedDateTime.now().with(LocalTime.MIN).toInstant().toString(),
                endTime = (response as? ResultData.Success)?.data?.endTime?.toString()
                    ?: ZonedDateTime.now().with(LocalTime.MAX).toInstant().toString(),
                deviceSyncStartTime = (deviceStepsSyncTimeResult as? ResultData.Success)?.data?.deviceStepsSyncStartTime?.toString()
                    ?: ZonedDateTime.now().with(LocalTime.MIN).toInstant().toString(),
                deviceSyncEndTime = (deviceStepsSyncTimeResult as? ResultData.Success)?.data?.deviceStepsSyncEndTime?.toString()
                    ?: ZonedDateTime.now().with(LocalTime.MAX).toInstant().toString(),
                dataSourceSyncInfo = dataSourceSyncInfo,
                isForeground = isForeground
            )

        // A failed send returns before the token update, so the next call still starts from the
        // previously stored token.
        if (sendResult is ResultData.Error) {
            aktivoLogger.logE(
                TAG,
                "userId: $userId deviceId: $deviceId - Error sending data to server: ${sendResult.errorData.message}"
            )
            return@coroutineScope sendResult
        }
        // This overload records the range as raw UTC instant strings, while the other overloads
        // use DateTimeUtilities.toLocalDateTimeString. After a failed fetch both ends are empty
        // strings.
        dataSourceSyncInfo.healthConnectDataSyncInfo.hcSyncDateRange =
            HealthConnectDataSyncInfo.HealthConnectSyncDateRange(
                startDate = (response as? ResultData.Success)?.data?.startTime?.toString() ?: "",
                endDate = (response as? ResultData.Success)?.data?.endTime?.toString() ?: ""
            )


        // The token is passed on only after a successful send. When the fetch failed, it is an
        // empty string, and fetchHealthConnectDataFromSource takes its seven-day path whenever the
        // stored token it receives is empty.
        val nextChangesToken = (response as? ResultData.Success)?.data?.nextChangesToken ?: ""

        // A failed token update is only logged. The data was already sent, so the call still
        // reports success.
        val updateResult = updateHealthConnectNextChangesToken(nextChangesToken)
        if (updateResult is ResultData.Error) {
            aktivoLogger.logE(
                TAG,
                "userId: $userId deviceId: $deviceId - Error updating next changes token: ${updateResult.errorData.message}"
            )
        }

        ResultData.Success(dataSourceSyncInfo)
    }

    /**
     * TAG prefixes most log lines, although fetchHealthConnectDataFromSource writes the class name
     * literally.
     */
    companion object {
        private const val SYNC_SOURCE = "healthconnect"
        /**
         * postDailyStepsData picks one of these two modes from its isForeground flag and sends it
         * in its update form.
         */
        private const val SYNC_MODE_HEALTH_CONNECT_FOREGROUND = "healthconnectfg"
        private const val SYNC_MODE_HEALTH_CONNECT_BACKGROUND = "healthconnectbg"
        private const val JOB_STATUS_MAX_CHECK_COUNT = 10
        private const val TAG = "SyncHealthConnectFitnessDataController"
    }

    /**
     * Asynchronously posts the health connect data to the server for given start and end time.
     *
     * This function performs data fetching, inserting, and sending to a server.
     *
     * @param startTime The start time for the data range as a String.
     * @param endTime The end time for the data range as a String.
     *
     * @return [ResultData] containing the [DataSourceSyncInfo] object or [ErrorData].
     */
    suspend fun postData(
        startTime: String,
        endTime: String,
        isForeGround: Boolean
    ): ResultData<DataSourceSyncInfo> = coroutineScope {

        // Unlike the incremental overload, this one uses the caller's range as given and never
        // reads or stores a changes token. Both strings must parse as ISO instants, because
        // fetchHealthConnectDateByDate passes them to Instant.parse.
        val fetchResult = fetchHealthConnectDateByDate(startTime, endTime)

        if (fetchResult is ResultData.Error) {
            aktivoLogger.logE(
                TAG,
                "userId: $userId deviceId: $deviceId - Error fetching health connect data: ${fetchResult.errorData.message}"
            )
            return@coroutineScope fetchResult
        }

        val healthConnectData = (fetchResult as ResultData.Success).data

        // Here an insert failure ends the call, whereas the incremental overload logs it and still
        // sends.
        val insertResult = insertDataToDb(healthConnectData)
        if (insertResult is ResultData.Error) {
            aktivoLogger.logE(
                TAG,
                "userId: $userId deviceId: $deviceId - Error inserting data to db: ${insertResult.errorData.message}"
            )
            return@coroutineScope insertResult
        }

        val dataSourceSyncInfo = DataSourceSyncInfo()

        // The device-sync window is set to the same range as the Health Connect window, since this
        // overload does no separate device-step fetch.
        val sendResult =
            sendDataToServer(
                startTime = fetchResult.data.startTime.toString(),
                endTime = fetchResult.data.endTime.toString(),
                deviceSyncStartTime = fetchResult.data.startTime.toString(),
                deviceSyncEndTime = fetchResult.data.endTime.toString(),
                dataSourceSyncInfo = dataSourceSyncInfo,
                isForeground = isForeGround
            )

        if (sendResult is ResultData.Error) {
            aktivoLogger.logE(
                TAG,
                "userId: $userId deviceId: $deviceId - Error sending data to server: ${sendResult.errorData.message}"
            )
            return@coroutineScope sendResult
        }

        // The range is recorded only after a successful send, converted from the fetched instants
        // by DateTimeUtilities.toLocalDateTimeString.
        dataSourceSyncInfo.healthConnectDataSyncInfo.hcSyncDateRange =
            HealthConnectDataSyncInfo.HealthConnectSyncDateRange(
                startDate = DateTimeUtilities.toLocalDateTimeString(healthConnectData.startTime),
                endDate = DateTimeUtilities.toLocalDateTimeString(healthConnectData.endTime)
            )

        ResultData.Success(dataSourceSyncInfo)
    }

    /**
     * Launches the data fetching process from health connect and sends it to the server.
     */
    fun postData(weeksBefore: Int, bypassPermission: Boolean) = flow<SyncProgressUpdate> {
        // The flow is cold: postDataFlow receives this collector and runs only when the returned
        // flow is collected. weeksBefore and bypassPermission pass straight through.
        postDataFlow(bypassPermission, this, weeksBefore)
    }

    /**
     * Launches the data fetching process from health connect and sends it to the server.
     */
    fun postHealthWalletData(appName: String, count: Int) = flow<SyncProgressUpdate> {
        // Same cold-flow pattern: emitHealthWalletData runs with this controller, the count and
        // the app name only when the flow is collected.
        emitHealthWalletData(this@SyncHealthConnectFitnessDataController, count, appName)
    }

    /**
     * Syncs the health wallet data of appName between startDate and endDate (ISO instants).
     */
    fun postHealthWalletData(appName: String, startDate: String, endDate: String) = flow<SyncProgressUpdate> {
        // A new HealthWalletDataSync is built on each collection with this controller, the
        // collector and the caller's range, and its sync call does the work.
        HealthWalletDataSync(this@SyncHealthConnectFitnessDataController, this, startDate, endDate, appName).sync()
    }

    /**
     * Checks the status of the given job on the server.
     *
     * @param jobId The id of the job to check.
     *
     * @return The [JobProcessorResponse] of the job, or null if the request fails.
     */
    internal suspend fun checkJobStatus(jobId: String): JobProcessorResponse? {
        // Every error from the job-status request collapses to null, so a caller sees the same
        // null for every kind of failure. The userId captured at construction identifies the user.
        return when (val jobStatus = baseApiRepository.getJobStatus(userId, jobId)) {
            is ResultData.Success -> jobStatus.data
            is ResultData.Error -> null
        }
    }

    /**
     * Fetches the health connect data starting from the timestamps in the given sync info.
     *
     * @param syncInfo A [SyncInfo] object containing the timestamps of the last sync.
     *
     * @return A [ResultData] containing a [HealthConnectData] object, or an [Error] if the request fails.
     */
    private suspend fun fetchHealthConnectData(
        syncInfo: SyncInfo
    ): ResultData<HealthConnectData> =
        coroutineScope { fetchHealthConnectDataFromSource(syncInfo) }

    /**
     * Fetches the daily steps, steps per minute, exercises, sleeps and burned calories within the given date range.
     *
     * @param startTime Start of the date range.
     * @param endTime End of the date range.
     *
     * @return HealthConnectData object that includes the fetched data.
     */
    internal suspend fun fetchHealthConnectDateByDate(
        startTime: String,
        endTime: String
    ): ResultData<HealthConnectData> = coroutineScope {
        // Results are read back by index below, so the order of this list fixes each slot: 0 daily
        // steps, 1 steps per minute, 2 exercises, 3 sleeps, 4 active and 5 total burned calories.
        // Reordering the list without changing the indices puts data into the wrong fields. All
        // six reads start together in this scope.
        val deferredResults = listOf(
            async { fetchDailySteps(startTime, endTime) },
            async { fetchHealthConnectDateByDateStepsPerMinute(startTime, endTime) },
            async { fetchExercises(startTime, endTime) },
            async { fetchHealthConnectDateByDateSleeps(startTime, endTime) },
            async { fetchActiveBurnedCalories(startTime, endTime) },
            async { fetchHealthConnectDateByDateTotalBurnedCalories(startTime, endTime) }
        )

        // Reads report failure as ResultData.Error values, which awaitAll returns like any other
        // result. An exception thrown inside a read would instead cancel the other reads and
        // propagate out of this method.
        val results = deferredResults.awaitAll()

        // Only the first error is logged and later ones are not. Every failed read becomes an
        // empty list in the data built below.
        results.find { it is ResultData.Error }?.let {
            aktivoLogger.logE(
                TAG,
                "userId: $userId deviceId: $deviceId - Error fetching health connect data: ${(it as ResultData.Error).errorData.message}"
            )
        }

        // Instant.parse throws on a string that is not an ISO-8601 instant, and that exception
        // escapes this method instead of becoming a ResultData.Error. The token stays empty
        // because this range-based fetch never asks for changes.
        val healthConnectData = HealthConnectData(
            startTime = Instant.parse(startTime),
            endTime = Instant.parse(endTime),
            dailySteps = (results[0] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
            stepsPerMinute = (results[1] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
            exercises = (results[2] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
            sleeps = (results[3] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
            activeBurnedCalories = (results[4] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
            totalBurnedCalories = (results[5] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
            nextChangesToken = ""
        )

        aktivoLogger.logI(
            TAG,
            """userId: $userId deviceId: $deviceId - Fetched 7 days of health connect data.
Daily Steps: ${healthConnectData.dailySteps.size}
Steps Per Minute: ${healthConnectData.stepsPerMinute.size}
Exercises: ${healthConnectData.exercises.size}
Sleeps: ${healthConnectData.sleeps.size}
Active Burned Calories: ${healthConnectData.activeBurnedCalories.size}
Total Burned Calories: ${healthConnectData.totalBurnedCalories.size}
Next Changes Token: ${healthConnectData.nextChangesToken}
""".trimIndent()
        )

        return@coroutineScope ResultData.Success(healthConnectData)
    }

    /**
     * Retrieves and returns a [DataSourceSyncInfo] object.
     *
     * This function creates and returns an instance of [DataSourceSyncInfo], which can be used to fetch and provide information about a data source sync operation.
     *
     * @return A [DataSourceSyncInfo] object.
     */
    private fun getDataSourceSyncInfo(): DataSourceSyncInfo {
        return DataSourceSyncInfo()
    }

    /**
     * Returns the stored personalizations, or default personalizations when none are stored.
     */
    internal fun getPersonalizations(): Personalizations {
        // An empty stored string returns defaults without parsing. Otherwise the stored JSON is
        // parsed with the shared Gson instance, which throws on malformed JSON. The repository is
        // read twice, once for the check and once for parsing.
        if (localRepository.getPersonalizations().isNotEmpty().not()) {
            return Personalizations()
        }
        return GsonFactory.getGson().fromJson<Personalizations>(
            localRepository.getPersonalizations(),
            Personalizations::class.java
        )
    }

    /**
     * Inserts the given health connect data into the database.
     *
     * @param healthConnectData A [HealthConnectData] object to be inserted.
     *
     * @return Unit representing success, or an ErrorData if the operation fails.
     */
    internal suspend fun insertDataToDb(
        healthConnectData: HealthConnectData
    ): ResultData<Unit> = coroutineScope {
        // Delegates to insertHealthConnectDataToDb inside its own coroutine scope, which returns
        // only after all work launched in it has finished.
        insertHealthConnectDataToDb(healthConnectData)
    }

    /**
     * Sends the given data to the server.
     *
     * @param startTime Start of the date range.
     * @param endTime End of the date range.
     * @param dataSourceSyncInfo A [DataSourceSyncInfo] object containing the data source sync info.
     *
     * @return Unit representing success, or an ErrorData if the operation fails.
     */
    internal suspend fun sendDataToServer(
        startTime: String,
        endTime: String,
        deviceSyncStartTime: String,
        deviceSyncEndTime: String,
        dataSourceSyncInfo: DataSourceSyncInfo,
        isForeground: Boolean
    ): ResultData<Unit> {
        aktivoLogger.logI(
            TAG,
            "userId: $userId deviceId: $deviceId - Sending data to server. $startTime to $endTime"
        )
        // This scope is handed to sendData, so anything the sender launches in it completes or
        // fails before sendDataToServer returns. The sender also gets this controller, both
        // windows and the shared DataSourceSyncInfo.
        return coroutineScope {
            SyncHealthConnectSendData(
                dataSourceSyncInfo = dataSourceSyncInfo,
                controller = this@SyncHealthConnectFitnessDataController,
                startTime = startTime,
                deviceSyncStartTime = deviceSyncStartTime,
                isForeground = isForeground,
                endTime = endTime,
                deviceSyncEndTime = deviceSyncEndTime
            ).sendData(this)
        }
    }

    /**
     * Updates the Health Connect next changes token.
     *
     * @param changesToken The next changes token received from the Health Connect API.
     *
     * @return Unit representing success, or an ErrorData if the operation fails.
     */
    private suspend fun updateHealthConnectNextChangesToken(
        changesToken: String
    ): ResultData<Unit> {
        // Passes the token straight to the database controller. postData calls this only after a
        // successful send.
        return databaseController.updateHealthConnectNextChangesToken(changesToken)
    }

    /**
     * Sends only daily steps for a caller-given range through GraphQL, instead of the full record
     * set through SyncHealthConnectSendData. Steps are written to the database first and then read
     * back for the same range, so the request carries what the database holds for that range
     * rather than the raw fetch.
     */
    suspend fun postDailyStepsData(
        startTime: String, endTime: String, isForeground: Boolean
    ): ResultData<DataSourceSyncInfo> = coroutineScope {
        // startTime and endTime must be ISO instants, because the success path parses them with
        // Instant.parse for the reported range.
        val dailySteps = healthConnectManagerController.getDailySteps(startTime, endTime)
        if (dailySteps is ResultData.Error) {
            aktivoLogger.logE(
                TAG,
                "userId: $userId deviceId: $deviceId - Error fetching daily steps from health connect: ${(dailySteps as ResultData.Error).errorData.message}"
            )
            return@coroutineScope dailySteps
        }

        val dailyStepsList = (dailySteps as ResultData.Success).data

        // An insert failure ends the call before anything is sent.
        val insertResult = databaseController.insertDailySteps(dailyStepsList)
        if (insertResult is ResultData.Error) {
            aktivoLogger.logE(
                TAG,
                "userId: $userId deviceId: $deviceId - Error inserting daily steps to db: ${(insertResult as ResultData.Error).errorData.message}"
            )
            return@coroutineScope insertResult
        }

        // The source is marked as Health Connect even when the result below turns out empty.
        val dataSourceSyncInfo = DataSourceSyncInfo()
        dataSourceSyncInfo.syncSourceEnum.add(SyncSourceEnum.HEALTH_CONNECT)

        // Checked after the insert. Without steps permission the database is not read, and the
        // empty list leads to the empty-data return, so nothing is posted.
        val stepsPermissionGranted = healthConnectManagerController.isStepsPermissionGranted()

        val updatedDailySteps = if (!stepsPermissionGranted) {
            ResultData.Success(emptyList<DailyStep>())
        } else {
            databaseController.getDailyStepsByDate(startTime, endTime)
        }
        if (updatedDailySteps is ResultData.Error) {
            aktivoLogger.logE(
                TAG,
                "userId: $userId deviceId: $deviceId - Error getting daily steps: ${updatedDailySteps.errorData.message}"
            )
            return@coroutineScope updatedDailySteps
        }

        // An empty list returns Success flagged EMPTY_HEALTH_CONNECT_DATA, with no date range and
        // no request made. This happens when permission is denied or when no stored steps fall in
        // the range.
        if ((updatedDailySteps as ResultData.Success).data.isEmpty()) {
            dataSourceSyncInfo.healthConnectDataSyncInfo.healthConnectDataEnum =
                HealthConnectDataEnum.EMPTY_HEALTH_CONNECT_DATA
            aktivoLogger.logI(
                TAG,
                "userId: $userId deviceId: $deviceId - Empty daily steps data"
            )
            return@coroutineScope ResultData.Success(dataSourceSyncInfo)

        }

        dataSourceSyncInfo.healthConnectDataSyncInfo.healthConnectDataEnum =
            HealthConnectDataEnum.HAS_HEALTH_CONNECT_DATA

        // The form carries the stored steps, the current instant as an ISO string, the default
        // time zone id such as Europe/Paris, the foreground or background sync mode, and ids read
        // fresh from localRepository.
        val updateDailyStepsDataForm = UpdateDailyStepsDataForm(
            updatedDailySteps.data,
            ZonedDateTime.now().toInstant().toString(),
            TimeZone.getDefault().id,
            if (isForeground) SYNC_MODE_HEALTH_CONNECT_FOREGROUND else SYNC_MODE_HEALTH_CONNECT_BACKGROUND,
            localRepository.getDeviceId(),
            localRepository.getUserId()
        )

        // A send failure returns the error and drops the DataSourceSyncInfo, although the steps
        // are already stored locally.
        val sendResult = graphQLRepository.updateDailyStepsData(updateDailyStepsDataForm)
        if (sendResult is ResultData.Error) {
            aktivoLogger.logE(
                TAG,
                "userId: $userId deviceId: $deviceId - Error sending data to server: ${sendResult.errorData.message}"
            )
            return@coroutineScope sendResult
        }

        // The range is reported in local date-time form, and only after the server accepted the
        // steps.
        dataSourceSyncInfo.healthConnectDataSyncInfo.hcSyncDateRange =
            HealthConnectDataSyncInfo.HealthConnectSyncDateRange(
                startDate = DateTimeUtilities.toLocalDateTimeString(Instant.parse(startTime)),
                endDate = DateTimeUtilities.toLocalDateTimeString(Instant.parse(endTime))
            )

        ResultData.Success(dataSourceSyncInfo)
    }
    /**
     * Builds the HealthConnectData for the incremental postData. With no stored changes token, it
     * reads a fixed window from local midnight seven days ago to the end of today and asks Health
     * Connect for a first token. With a token, it asks for changes since that token and moves the
     * start of a window that begins at today's midnight. Either way, six reads run in parallel and
     * the next sync's token goes into the result.
     */
    suspend fun fetchHealthConnectDataFromSource(
        syncInfo: SyncInfo
    ): ResultData<HealthConnectData> = coroutineScope {
        val nextChangesTokenLocally: String = syncInfo.healthConnectNextChangesToken
        if (nextChangesTokenLocally.isEmpty()) {
            // No changes token stored yet: fetch the last seven days plus today and request a fresh token.
            val lastSevenDaysPlusTodayStartTime =
                ZonedDateTime.now().minusDays(7).with(LocalTime.MIN).toInstant()
            val lastSevenDaysPlusTodayEndTime = ZonedDateTime.now().with(LocalTime.MAX).toInstant()

            // Instant.toString gives UTC ISO-8601 text. This window spans eight local days, the
            // last seven plus today, and every read below receives it.
            val rangeStart: String = lastSevenDaysPlusTodayStartTime.toString()
            val rangeEnd: String = lastSevenDaysPlusTodayEndTime.toString()

            aktivoLogger.logI(
                "SyncHealthConnectFitnessDataController",
                "userId: $userId deviceId: $deviceId - Fetching 7 days of health connect data. $rangeStart to $rangeEnd"
            )

            // Same index order as fetchHealthConnectDateByDate. The lists are read back by
            // position, so this order must stay in step with the indices used for
            // HealthConnectData.
            val deferredResults = listOf(
                async { lastSevenDaysPlusTodayDailySteps(rangeStart, rangeEnd) },
                async { lastSevenDaysPlusTodayStepsPerMinute(rangeStart, rangeEnd) },
                async { lastSevenDaysPlusTodayExerciseSessions(rangeStart, rangeEnd) },
                async { lastSevenDaysPlusTodaySleepSessions(rangeStart, rangeEnd) },
                async { lastSevenDaysPlusTodayActiveBurnedCalories(rangeStart, rangeEnd) },
                async { lastSevenDaysPlusTodayTotalBurnedCalories(rangeStart, rangeEnd) },
            )

            val results = deferredResults.awaitAll()

            // A failed read does not stop the first sync: it is logged and its list becomes empty.
            val errorResult = results.firstOrNull { it is ResultData.Error }

            if (errorResult != null) {
                aktivoLogger.logE(
                    "SyncHealthConnectFitnessDataController",
                    "userId: $userId deviceId: $deviceId - Error fetching 7 days of health connect data: ${(errorResult as ResultData.Error).errorData.message}"
                )
            }

            // Without a token no later sync could be incremental, so a token failure discards the
            // six fetched lists and returns the error.
            val getNextChangesTokenResponse = healthConnectManagerController.getChangesToken()

            if (getNextChangesTokenResponse is ResultData.Error) {
                aktivoLogger.logE(
                    "SyncHealthConnectFitnessDataController",
                    "userId: $userId deviceId: $deviceId - Error getting next changes token: ${getNextChangesTokenResponse.errorData.message}"
                )
                return@coroutineScope ResultData.Error(
                    errorData = getNextChangesTokenResponse.errorData
                )
            }

            // startTime and endTime are the exact instants used for the reads, so the range
            // reported after sending matches what was read.
            val healthConnectData = HealthConnectData(
                dailySteps = (results[0] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
                stepsPerMinute = (results[1] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
                exercises = (results[2] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
                sleeps = (results[3] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
                activeBurnedCalories = (results[4] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
                totalBurnedCalories = (results[5] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
                startTime = lastSevenDaysPlusTodayStartTime,
                endTime = lastSevenDaysPlusTodayEndTime,
                nextChangesToken = (getNextChangesTokenResponse as ResultData.Success<String>).data,
            )

            aktivoLogger.logI(
                "SyncHealthConnectFitnessDataController",
                "userId: $userId deviceId: $deviceId - Fetched 7 days of health connect data." +
                        "\nDaily Steps: ${healthConnectData.dailySteps.size}" +
                        "\nSteps Per Minute: ${healthConnectData.stepsPerMinute.size}" +
                        "\nExercises: ${healthConnectData.exercises.size}" +
                        "\nSleeps: ${healthConnectData.sleeps.size}" +
                        "\nActive Burned Calories: ${healthConnectData.activeBurnedCalories.size}" +
                        "\nTotal Burned Calories: ${healthConnectData.totalBurnedCalories.size}" +
                        "\nNext Changes Token: ${healthConnectData.nextChangesToken}"
            )

            return@coroutineScope ResultData.Success(healthConnectData)
        } else {
            // Default window for the incremental path is today's local midnight to the end of
            // today. The steps below only move the start; the end stays fixed.
            var startTime = ZonedDateTime.now().with(LocalTime.MIN).toInstant()

            val endTime = ZonedDateTime.now().with(LocalTime.MAX).toInstant()

            // A failed changes query ends the fetch with an error before any record is read.
            val getChangesByTokenResponse =
                healthConnectManagerController.getChangesByToken(nextChangesTokenLocally)

            if (getChangesByTokenResponse is ResultData.Error) {
                aktivoLogger.logE(
                    "SyncHealthConnectFitnessDataController",
                    "userId: $userId deviceId: $deviceId - Error getting changes by token: ${getChangesByTokenResponse.errorData.message}"
                )
                return@coroutineScope ResultData.Error(
                    errorData = getChangesByTokenResponse.errorData
                )
            }

            val getChangesByTokenResult: GetChangesByTokenResult =
                (getChangesByTokenResponse as ResultData.Success<GetChangesByTokenResult>).data

            // A non-null earliestStartTime alone counts as having changes.
            val hasHealthConnectChanges = getChangesByTokenResult.earliestStartTime != null

            aktivoLogger.logI(
                "SyncHealthConnectFitnessDataController",
                "userId: $userId deviceId: $deviceId - Health Connect have changes: $hasHealthConnectChanges"
            )

            // Start from the earliest of the changed records, the current sensor sync start and the device steps sync start.
            if (hasHealthConnectChanges) {
                // If there is no current sensor sync start, the window opens at the earliest
                // change. If the earliest change lies before the sensor start, it opens there too;
                // for example, an earliest change three days ago and a sensor start yesterday give
                // a start three days ago. Otherwise the earliest change is not used, and the start
                // moves only through the sensor settings below.
                if (syncInfo.currentSensorSyncStartTime == null) {
                    startTime = getChangesByTokenResult.earliestStartTime
                } else if (getChangesByTokenResult.earliestStartTime != null && getChangesByTokenResult.earliestStartTime!!.isBefore(
                        syncInfo.currentSensorSyncStartTime
                    )
                ) {
                    startTime = getChangesByTokenResult.earliestStartTime
                } else {
                    // When sensor steps or sensor activity is enabled and a device-steps start is
                    // stored, the earlier of the sensor start and the device-steps start wins. The
                    // device-steps start is taken only if it falls before today's midnight, while
                    // the sensor start is taken without that comparison.
                    val personalizations = getPersonalizations()
                    if ((personalizations.androidFilter.healthConnectConfigs.sensorDataFetch.isSensorStepsEnabled ||
                                personalizations.androidFilter.healthConnectConfigs.sensorDataFetch.isSensorActivityEnabled) &&
                        syncInfo.deviceStepsSyncStartTime != null
                    ) {
                        if (
                            syncInfo.currentSensorSyncStartTime != null &&
                            syncInfo.currentSensorSyncStartTime!!.isBefore(syncInfo.deviceStepsSyncStartTime!!)
                        ) {
                            startTime = syncInfo.currentSensorSyncStartTime
                        } else if (
                            syncInfo.deviceStepsSyncStartTime!!.isBefore(startTime)
                        ) {
                            startTime = syncInfo.deviceStepsSyncStartTime
                        }
                    }
                }
            }

            // An expired token counts as no changes even when earliestStartTime is set, so this
            // check can override the start chosen above.
            val noHealthConnectChanges = getChangesByTokenResult.earliestStartTime == null ||
                    getChangesByTokenResult.changesTokenExpired

            aktivoLogger.logI(
                "SyncHealthConnectFitnessDataController",
                "userId: $userId deviceId: $deviceId - No Health Connect changes: $noHealthConnectChanges"
            )

            // With no usable changes, the window restarts at the stored current sensor sync start,
            // whether that is earlier or later than today's midnight. Without a stored sensor
            // start, the window keeps the start set above.
            if (noHealthConnectChanges) {
                if (syncInfo.currentSensorSyncStartTime != null) {
                    startTime = syncInfo.currentSensorSyncStartTime
                }
            }

            // A deleted record starting before the current start pulls the window back, so that
            // the window covers the deleted record's start.
            val deletedRecordEarliestStartTime: Instant? = coroutineScope {
                this@SyncHealthConnectFitnessDataController.earliestDeletedRecordStartTime(getChangesByTokenResult)
            }

            if (deletedRecordEarliestStartTime != null && deletedRecordEarliestStartTime.isBefore(
                    startTime
                )
            ) {
                startTime = deletedRecordEarliestStartTime
            }

            // A value above zero forces at least that many days back. For example, 3 moves a start
            // of today's midnight to midnight three days ago. Values above 7 are cut back by the
            // clamp that follows, and zero or negative values change nothing.
            val overrideMutationSyncDays: Int =
                getPersonalizations().androidFilter.overrideMutationSyncDays

            if (overrideMutationSyncDays > 0) {
                val startInstantOfToday: Instant =
                    ZonedDateTime.now().minusDays(overrideMutationSyncDays.toLong())
                        .with(LocalTime.MIN).toInstant()
                if (startInstantOfToday.isBefore(startTime)) {
                    startTime = startInstantOfToday
                }
            }

            // This clamp runs after every other adjustment, so no stored time, change, deletion or
            // personalization moves the start earlier than local midnight seven days ago.
            val startInstantOfToday: Instant =
                ZonedDateTime.now().minusDays(7).with(LocalTime.MIN).toInstant()

            // Never fetch further back than seven days.
            if (startTime.isBefore(startInstantOfToday)) {
                startTime = startInstantOfToday
            }

            val rangeStart: String = startTime.toString()
            val rangeEnd: String = endTime.toString()

            aktivoLogger.logI(
                "SyncHealthConnectFitnessDataController",
                "userId: $userId deviceId: $deviceId - Fetching health connect data. $rangeStart to $rangeEnd"
            )

            // The incremental reads use different helpers from the first-sync path but keep the
            // same index order: steps, steps per minute, exercises, sleeps, then active and total
            // burned calories.
            val deferredResults = listOf(
                async { getDailyStepsForSync(rangeStart, rangeEnd) },
                async { fetchHealthConnectDataStepsPerMinute(rangeStart, rangeEnd) },
                async { fetchExercises(rangeStart, rangeEnd) },
                async { sleeps(rangeStart, rangeEnd) },
                async { getActiveBurnedCaloriesForSync(rangeStart, rangeEnd) },
                async { fetchHealthConnectDataTotalBurnedCalories(rangeStart, rangeEnd) },
            )

            // As in the first-sync path, failures arrive as values; only the first one is logged,
            // and each failed read's list is left empty.
            val results = deferredResults.awaitAll()

            val errorResult = results.firstOrNull { it is ResultData.Error }

            if (errorResult != null) {
                aktivoLogger.logE(
                    "SyncHealthConnectFitnessDataController",
                    "userId: $userId deviceId: $deviceId - Error fetching health connect data: ${(errorResult as ResultData.Error).errorData.message}"
                )
            }

            val dailySteps = (results[0] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList()
            val stepsPerMinute = (results[1] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList()
            val exercises = (results[2] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList()
            val sleeps = (results[3] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList()
            val activeBurnedCalories = (results[4] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList()
            val totalBurnedCalories = (results[5] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList()

            // An expired token has to be replaced by a new one.
            val nextChangesToken: String =
                if (!getChangesByTokenResult.changesTokenExpired) {
                    getChangesByTokenResult.nextChangesToken
                } else {
                    // An expired token is replaced with a fresh one. If that request fails, the
                    // fetched lists are discarded and the caller gets the token error.
                    val changesToken = healthConnectManagerController.getChangesToken()
                    if (changesToken is ResultData.Error) {
                        return@coroutineScope ResultData.Error(
                            errorData = changesToken.errorData
                        )
                    }

                    (changesToken as ResultData.Success<String>).data
                }

            // The reported start is the final, clamped start, so the range recorded after sending
            // is the range actually read.
            val healthConnectData = HealthConnectData(
                dailySteps = dailySteps,
                stepsPerMinute = stepsPerMinute,
                exercises = exercises,
                sleeps = sleeps,
                activeBurnedCalories = activeBurnedCalories,
                totalBurnedCalories = totalBurnedCalories,
                startTime = startTime,
                endTime = endTime,
                nextChangesToken = nextChangesToken,
            )

            aktivoLogger.logI(
                "SyncHealthConnectFitnessDataController",
                "userId: $userId deviceId: $deviceId - Fetched 7 days of health connect data." +
                        "\nDaily Steps: ${healthConnectData.dailySteps.size}" +
                        "\nSteps Per Minute: ${healthConnectData.stepsPerMinute.size}" +
                        "\nExercises: ${healthConnectData.exercises.size}" +
                        "\nSleeps: ${healthConnectData.sleeps.size}" +
                        "\nActive Burned Calories: ${healthConnectData.activeBurnedCalories.size}" +
                        "\nTotal Burned Calories: ${healthConnectData.totalBurnedCalories.size}" +
                        "\nNext Changes Token: ${healthConnectData.nextChangesToken}"
            )

            return@coroutineScope ResultData.Success(healthConnectData)
        }
    }
}
