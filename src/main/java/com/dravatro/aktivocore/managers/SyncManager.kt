package com.dravatro.aktivocore.managers

import android.content.Context
import com.dravatro.aktivocore.controllers.AndroidSensorController
import com.dravatro.aktivocore.controllers.DatabaseController
import com.dravatro.aktivocore.controllers.FitManagerController
import com.dravatro.aktivocore.controllers.HealthConnectManagerController
import com.dravatro.aktivocore.controllers.SyncAndroidSensorDataController
import com.dravatro.aktivocore.controllers.SyncHealthConnectFitnessDataController
import com.dravatro.aktivocore.controllers.devicesteps.DeviceStepsController
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressStateEnum
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate
import com.dravatro.aktivocore.data.models.enums.SyncType
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.models.personalize.androidfilter.DataSyncConfigs
import com.dravatro.aktivocore.data.models.sync.DataSyncSource
import com.dravatro.aktivocore.data.models.syncfitnessdata.DataSourceSyncInfo
import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.SyncSourceEnum
import com.dravatro.aktivocore.data.repositories.BaseApiRepositoryImpl
import com.dravatro.aktivocore.data.repositories.GraphQLRepositoryImpl
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.db.DatabaseOperationsImpl
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.workers.VademecumWorker
import com.dravatro.aktivocore.wrappers.DeviceStepsPermissionsWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectActiveBurnedCaloriesApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectChangesTokenApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectExerciseApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectPermissionsApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectSleepApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectStepsApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectTotalCaloriesBurnedApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectWeightApiWrapperImpl
import com.dravatro.aktivocore.wrappers.LocalRecordingClientWrapperImpl
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

/**
 * Picks one data source per sync from the stored priority, the personalization flags and the
 * current permissions, then delegates the actual upload to the controllers.
 */
internal class SyncManager {
    private var context: Context? = null
    internal val syncHealthConnectFitnessDataController: SyncHealthConnectFitnessDataController
    private val syncAndroidSensorDataController: SyncAndroidSensorDataController
    internal val fitManagerController: FitManagerController
    private val localRepository: LocalRepository
    internal val aktivoLogger: AktivoLogger
    private val deviceStepsController: DeviceStepsController
    private val healthConnectManagerController: HealthConnectManagerController

    internal var userId: String = ""
    internal var deviceId: String = ""

    /**
     * Every dependency is built as a separate instance, including one LocalRepositoryImpl and one
     * AktivoLoggerImpl per consumer. No object is shared between the controllers held here and
     * those nested inside them.
     */
    constructor(context: Context) : this(
        context,
        SyncHealthConnectFitnessDataController(
            healthConnectManagerController = HealthConnectManagerController(
                localRepository = LocalRepositoryImpl(context),
                healthConnectPermissionsApiWrapper = HealthConnectPermissionsApiWrapperImpl(context),
                healthConnectStepsApiWrapper = HealthConnectStepsApiWrapperImpl(
                    context,
                    LocalRepositoryImpl(context),
                    AktivoLoggerImpl(context)
                ),
                healthConnectExerciseApiWrapper = HealthConnectExerciseApiWrapperImpl(
                    context,
                    LocalRepositoryImpl(context),
                    AktivoLoggerImpl(context)
                ),
                healthConnectSleepApiWrapper = HealthConnectSleepApiWrapperImpl(
                    context,
                    LocalRepositoryImpl(context),
                    AktivoLoggerImpl(context)
                ),
                healthConnectActiveBurnedCaloriesApiWrapper = HealthConnectActiveBurnedCaloriesApiWrapperImpl(
                    context,
                    LocalRepositoryImpl(context),
                    AktivoLoggerImpl(context)
                ),
                healthConnectTotalCaloriesBurnedApiWrapper = HealthConnectTotalCaloriesBurnedApiWrapperImpl(
                    context,
                    LocalRepositoryImpl(context),
                    AktivoLoggerImpl(context)
                ),
                healthConnectWeightApiWrapper = HealthConnectWeightApiWrapperImpl(
                    context,
                    LocalRepositoryImpl(context),
                    AktivoLoggerImpl(context)
                ),
                healthConnectChangesTokenApiWrapper = HealthConnectChangesTokenApiWrapperImpl(
                    context,
                    LocalRepositoryImpl(context),
                    AktivoLoggerImpl(context)
                ),
                databaseController = DatabaseController(DatabaseOperationsImpl(context)),
                baseApiRepository = BaseApiRepositoryImpl(context),
                aktivoLogger = AktivoLoggerImpl(context)
            ),
            databaseController = DatabaseController(DatabaseOperationsImpl(context)),
            localRepository = LocalRepositoryImpl(context),
            graphQLRepository = GraphQLRepositoryImpl(context, AktivoLoggerImpl(context)),
            aktivoLogger = AktivoLoggerImpl(context),
            deviceStepsController = DeviceStepsController(
                deviceStepsPermissionsWrapper = DeviceStepsPermissionsWrapperImpl(context),
                localRepository = LocalRepositoryImpl(context),
                databaseController = DatabaseController(DatabaseOperationsImpl(context)),
                aktivoLogger = AktivoLoggerImpl(context),
                localRecordingClientWrapper = LocalRecordingClientWrapperImpl(
                    context,
                    LocalRepositoryImpl(context)
                )
            ),
            baseApiRepository = BaseApiRepositoryImpl(context)
        ),
        SyncAndroidSensorDataController(
            androidSensorController = AndroidSensorController(
                localRepository = LocalRepositoryImpl(context),
                databaseController = DatabaseController(DatabaseOperationsImpl(context)),
                aktivoLogger = AktivoLoggerImpl(context)
            ),
            localRepository = LocalRepositoryImpl(context),
            graphQLRepository = GraphQLRepositoryImpl(context, AktivoLoggerImpl(context)),
            databaseController = DatabaseController(DatabaseOperationsImpl(context)),
            aktivoLogger = AktivoLoggerImpl(context)
        ),
        FitManagerController(context),
        LocalRepositoryImpl(context),
        AktivoLoggerImpl(context),
        DeviceStepsController(
            deviceStepsPermissionsWrapper = DeviceStepsPermissionsWrapperImpl(context),
            localRepository = LocalRepositoryImpl(context),
            databaseController = DatabaseController(DatabaseOperationsImpl(context)),
            aktivoLogger = AktivoLoggerImpl(context),
            localRecordingClientWrapper = LocalRecordingClientWrapperImpl(
                context,
                LocalRepositoryImpl(context)
            )
        ),
        HealthConnectManagerController(
            localRepository = LocalRepositoryImpl(context),
            healthConnectPermissionsApiWrapper = HealthConnectPermissionsApiWrapperImpl(context),
            healthConnectStepsApiWrapper = HealthConnectStepsApiWrapperImpl(
                context,
                LocalRepositoryImpl(context),
                AktivoLoggerImpl(context)
            ),
            healthConnectExerciseApiWrapper = HealthConnectExerciseApiWrapperImpl(
                context,
                LocalRepositoryImpl(context),
                AktivoLoggerImpl(context)
            ),
            healthConnectSleepApiWrapper = HealthConnectSleepApiWrapperImpl(
                context,
                LocalRepositoryImpl(context),
                AktivoLoggerImpl(context)
            ),
            healthConnectActiveBurnedCaloriesApiWrapper = HealthConnectActiveBurnedCaloriesApiWrapperImpl(
                context,
                LocalRepositoryImpl(context),
                AktivoLoggerImpl(context)
            ),
            healthConnectTotalCaloriesBurnedApiWrapper = HealthConnectTotalCaloriesBurnedApiWrapperImpl(
                context,
                LocalRepositoryImpl(context),
                AktivoLoggerImpl(context)
            ),
            healthConnectWeightApiWrapper = HealthConnectWeightApiWrapperImpl(
                context,
                LocalRepositoryImpl(context),
                AktivoLoggerImpl(context)
            ),
            healthConnectChangesTokenApiWrapper = HealthConnectChangesTokenApiWrapperImpl(
                context,
                LocalRepositoryImpl(context),
                AktivoLoggerImpl(context)
            ),
            databaseController = DatabaseController(DatabaseOperationsImpl(context)),
            baseApiRepository = BaseApiRepositoryImpl(context),
            aktivoLogger = AktivoLoggerImpl(context)
        )
    )

    /**
     * syncManager constructor
     * @property context
     * @property localRepository
     * @property fitManagerController
     */
    constructor(
        context: Context? = null,
        syncHealthConnectFitnessDataController: SyncHealthConnectFitnessDataController,
        syncAndroidSensorDataController: SyncAndroidSensorDataController,
        fitManagerController: FitManagerController,
        localRepository: LocalRepository,
        aktivoLogger: AktivoLogger,
        deviceStepsController: DeviceStepsController,
        healthConnectManagerController: HealthConnectManagerController,
    ) {
        // A null context is allowed. VademecumWorker is then never started after a successful
        // sync.
        this.context = context
        this.syncHealthConnectFitnessDataController = syncHealthConnectFitnessDataController
        this.syncAndroidSensorDataController = syncAndroidSensorDataController
        this.fitManagerController = fitManagerController
        this.localRepository = localRepository
        this.aktivoLogger = aktivoLogger
        this.deviceStepsController = deviceStepsController
        this.healthConnectManagerController = healthConnectManagerController
        // userId and deviceId are read once, at construction. They only label log lines, so a
        // later change in the repository is not reflected in logs.
        userId = localRepository.getUserId()
        deviceId = localRepository.getDeviceId()
    }

    /**
     * Synchronizes health wallet data for a specific app.
     * Asynchronously posts data based on the provided dates using the Health Connect Fitness Data Controller.
     * @param appName The name of the app for which data is being synchronized.
     * @param startDate The start date of the data range.
     * @param endDate The end date of the data range.
     * @return A flow emitting sync progress updates.
     */
    fun syncHealthWalletData(
        appName: String,
        startDate: LocalDate,
        endDate: LocalDate
    ): Flow<SyncProgressUpdate> {
        // Convert LocalDate to Instant at the start and end of the day
        val startTime = startDate.atStartOfDay(ZoneId.systemDefault()).toInstant()
        // LocalTime.MAX is 23:59:59.999999999, so the range covers the whole of endDate in the
        // device zone. Instant.toString renders UTC, so in a UTC+8 zone local midnight prints as
        // 16:00:00Z of the previous day.
        val endTime = endDate.atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant()

        // No start-after-end check is made here, unlike syncData. Both instants are handed on as
        // ISO-8601 UTC strings.
        return syncHealthConnectFitnessDataController.postHealthWalletData(
            appName = appName,
            startDate = startTime.toString(),
            endDate = endTime.toString()
        )
    }

    /**
     * Synchronizes health wallet data for a specific app.
     * Asynchronously posts data based on the provided count using the Health Connect Fitness Data Controller.
     * @param appName The name of the app for which data is being synchronized.
     * @param count The count passed on to the controller.
     * @return A flow emitting sync progress updates.
     */
    fun syncHealthWalletData(
        appName: String,
        count: Int
    ): Flow<SyncProgressUpdate> {
        // count is passed on unchanged. No range or sign check is made here.
        return syncHealthConnectFitnessDataController.postHealthWalletData(
            appName,
            count
        )
    }

    /**
     * Retrieves personalizations from local repository.
     *
     * @return The personalizations.
     */
    private fun getPersonalizations(): Personalizations {
        val personalizationsJson = localRepository.getPersonalizations()
        // An empty stored string yields default Personalizations. Non-empty JSON that Gson cannot
        // parse throws, and no caller in this class catches it.
        return if (personalizationsJson.isNotEmpty()) {
            GsonFactory.getGson().fromJson(personalizationsJson, Personalizations::class.java)
        } else {
            Personalizations()
        }
    }

    internal fun syncFitnessStatus(syncSourceEnum: SyncSourceEnum): DataSourceSyncInfo {
        // The user id is re-read from the repository here, not taken from the cached field, so it
        // reflects the current stored value.
        val dataSourceSyncInfo = DataSourceSyncInfo()
        dataSourceSyncInfo.userId = localRepository.getUserId()
        dataSourceSyncInfo.syncSourceEnum.add(syncSourceEnum)
        return dataSourceSyncInfo
    }

    /**
     * All work runs on Dispatchers.IO. Any Throwable from starting or awaiting the Google Fit task
     * is logged and turned into a GOOGLE_FIT_SYNC_ERROR result instead of being thrown.
     */
    private suspend fun syncGoogleFitData(isForeGround:Boolean): ResultData<DataSourceSyncInfo> {
        aktivoLogger.logI(
            tag = TAG,
            message = "userId: $userId deviceId: $deviceId - Syncing google fit data."
        )
        return withContext(Dispatchers.IO) {
            try {
                val fitTask = fitManagerController.syncFitnessData(isForeGround)
                // The worker starts only after the Rx task completes without error.
                fitTask.await()
                context?.let {
                    VademecumWorker.startImmediate(it)
                }
                // The result is always tagged GOOGLE_FIT, including when this is reached through
                // the Recording API fallbacks in syncFitnessData.
                val syncFitnessStatus = syncFitnessStatus(SyncSourceEnum.GOOGLE_FIT)
                ResultData.Success(syncFitnessStatus)
            } catch (e: Throwable) {
                aktivoLogger.logE(
                    tag = TAG,
                    message = "userId: $userId deviceId: $deviceId - Error syncing google fit data: ${e.message}"
                )
                ResultData.Error(
                    ErrorData(
                        errorEnum = ErrorEnum.GOOGLE_FIT_SYNC_ERROR,
                        throwable = e,
                        message = e.message ?: "Something went wrong when syncing Google Fit data."
                    )
                )
            }
        }
    }

    private suspend fun syncHealthConnectData(isForeGround: Boolean): ResultData<DataSourceSyncInfo> {
        aktivoLogger.logI(
            tag = TAG,
            message = "userId: $userId deviceId: $deviceId - Syncing health connect data."
        )
        // The controller result is returned as-is. Only Success starts VademecumWorker, and an
        // Error is only logged.
        val resultData = syncHealthConnectFitnessDataController.postData(isForeGround)
        if (resultData is ResultData.Success) {
            context?.let {
                VademecumWorker.startImmediate(it)
            }
            aktivoLogger.logI(
                tag = TAG,
                message = "userId: $userId deviceId: $deviceId - health connect sync done successfully, SyncFitnessStatus = ${resultData.data}"
            )
            return resultData
        } else if (resultData is ResultData.Error) {
            aktivoLogger.logE(
                tag = TAG,
                message = "userId: $userId deviceId: $deviceId - error while syncing health connect, SyncFitnessStatus = ${resultData.errorData}"
            )
        }
        // Any result other than Success is returned unchanged.
        return resultData
    }


    /**
     * The `getDataSyncConfigs` function in Kotlin returns the data sync configurations from the
     * personalizations, or the default configurations when none are set.
     * @returns An instance of the `DataSyncConfigs` class is being returned.
     */
    fun getDataSyncConfigs(): DataSyncConfigs {
        // Falls back to default configs when the stored personalizations carry none.
        return getPersonalizations().androidFilter.dataSyncConfigs ?: DataSyncConfigs()
    }

    /**
     * The function syncData synchronizes historical data or historical daily steps data based on the
     * provided parameters.
     *
     * @param type The `type` parameter is of type `SyncType`, which can have two possible
     * values: `HISTORICAL_DATA` or `HISTORICAL_DAILY_STEPS_DATA`. The `syncData` function uses this
     * parameter to determine which synchronization method to call based on the specified sync type.
     * @param startDate The `startDate` parameter in the `syncData` function represents the start date
     * from which you want to synchronize the data. It is of type `LocalDate` and specifies the beginning of
     * the time range for which the data synchronization should occur.
     * @param endDate The `endDate` parameter in the `syncData` function represents the end date of the
     * range for which you want to synchronize the data. It indicates the most recent date up to which
     * data synchronization should be performed. This date is used along with the `startDate` to define
     * the time range for the synchronization.
     * @return The `syncData` function returns a `ResultData` object containing information about the
     * synchronization process. Specifically, it returns a `ResultData` object with a data type of
     * `DataSourceSyncInfo`.
     */
    suspend fun syncData(
        type: SyncType,
        startDate: LocalDate,
        endDate: LocalDate
    ): ResultData<DataSourceSyncInfo> {
        // Convert LocalDate to Instant at the start and end of the day
        val startTime = startDate.atStartOfDay(ZoneId.systemDefault()).toInstant()
        // The same conversion as syncHealthWalletData. When startDate equals endDate the range is
        // a single full local day, so the check below passes.
        val endTime = endDate.atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant()

        // Ensure startTime is not after endTime
        if (startTime.isAfter(endTime)) {
            return ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.SYNC_ERROR,
                    throwable = IllegalArgumentException("Start date cannot be after end date."),
                    message = "Start date cannot be after end date."
                )
            )
        }

        // Both historical paths run with their default isForeGround of true.
        return when (type) {
            SyncType.HISTORICAL_DATA -> {
                this.syncHistoricalData(
                    startTime = startTime.toString(),
                    endTime = endTime.toString()
                )
            }
            SyncType.HISTORICAL_DAILY_STEPS_DATA -> {
                this.syncHistoricalDailyStepData(
                    startTime = startTime.toString(),
                    endTime = endTime.toString()
                )
            }
        }
    }

    /**
     * The `syncFitnessData` function in Kotlin synchronizes fitness data from various sources based on
     * certain configurations.
     *
     * @param isForeGround The `isForeGround` parameter in the `syncFitnessData` function indicates
     * whether the fitness data synchronization is happening in the foreground or background.
     * @return The `syncFitnessData` function returns a `ResultData<DataSourceSyncInfo>` object.
     */
    suspend fun syncFitnessData(isForeGround: Boolean): ResultData<DataSourceSyncInfo> {
        // Possible permutations of flags:
        // 1. AndroidSensorApi = true / false
        // 2. Health Connect (HFlag) = true / false
        // 3. Google Fit (GFlag) = true / false
        // 4. Sync priority = HC / GFit

        // Get the required data sync source priority
        // Get the data sync configurations
        val dataSyncConfigs = getPersonalizations().androidFilter.dataSyncConfigs
        // All three source flags and the priority are read once, so a change made during the sync
        // does not alter the path taken.
        val androidSensorApi = dataSyncConfigs.sensorApi
        val healthConnectFlag = dataSyncConfigs.healthConnect
        val gFitFlag = dataSyncConfigs.gFit
        val recordingApiFlag = dataSyncConfigs.recordingApi
        val dataSyncSourcePriority = localRepository.getDataSyncSourcePriority()
        // Health Connect counts as granted when any single entry in the status map is true. An
        // Error result, a null map or an empty map all count as not granted. This path checks the
        // score-generation permission set, while the historical paths use getAllPermissionsStatus.
        val permissionsStatus = healthConnectManagerController.getScoreGenerationPermissionsStatus()
        val isHealthConnectPermissionsGranted = (permissionsStatus as? ResultData.Success)?.data?.values?.any { it } == true
        val isGoogleFitPermissionsGranted = fitManagerController.isPermissionsGranted()

        // This runs on every call, before any flag or permission decides the source, so the
        // Recording API subscription is requested even when every sync flag is off.
        deviceStepsController.subscribeToStepsNewRecordingApi()

        // Sensor data is posted before the priority source. A sensor failure returns at once and
        // the priority source is not synced. A sensor success is discarded, and the caller only
        // sees the result of the branch below.
        if (androidSensorApi) {
            aktivoLogger.logI(
                tag = TAG,
                message = "userId: $userId deviceId: $deviceId - Syncing android sensor data."
            )
            val asStatus = syncAndroidSensorDataController.postData(isForeground = isForeGround)
            if (asStatus is ResultData.Error) {
                aktivoLogger.logE(
                    tag = TAG,
                    message = "userId: $userId deviceId: $deviceId - Error syncing android sensor data: ${asStatus.errorData.message}"
                )
                return asStatus
            }
        }

        // Choose the sync flow by the data sync source priority
        return when (dataSyncSourcePriority) {
            // Google Fit priority never consults permissions. The flags alone choose between
            // syncing and a FEATURE_DISABLED error.
            DataSyncSource.GOOGLE_FIT -> {
                if (gFitFlag) {
                    syncGoogleFitData(isForeGround)
                } else if (recordingApiFlag) {
                    aktivoLogger.logE(
                        tag = TAG,
                        message = "Data Sync Source Priority: GOOGLE_FIT, GFitFlag: FALSE, RecordingApiFlag: TRUE"
                    )
                    syncGoogleFitData(isForeGround)
                } else {
                    aktivoLogger.logE(
                        tag = TAG,
                        message = "Data Sync Source Priority: GOOGLE_FIT, GFitFlag: FALSE, RecordingApiFlag: FALSE"
                    )
                    // Both flags are off, so no source is synced and FEATURE_DISABLED is returned.
                    ResultData.Error(
                        errorData = ErrorData(
                            errorEnum = ErrorEnum.FEATURE_DISABLED,
                            throwable = Exception("Google Fit and Recording Api Sync Flags are disabled. Please contact the support team for further assistance."),
                            message = "Google Fit and Recording Api Sync Flags are disabled. Please contact the support team for further assistance."
                        )
                    )
                }
            }

            // With both the HC and GFit flags on, Google Fit is used only when no Health Connect
            // permission is granted and Google Fit permissions are. Every other combination,
            // including no permissions at all, falls back to the Health Connect sync.
            DataSyncSource.HEALTH_CONNECT -> {
                if (healthConnectFlag) {
                    if (gFitFlag) {
                        // Both HC (HFlag) and GFit (GFlag) flags are enabled
                        if (isHealthConnectPermissionsGranted) {
                            // HC permissions are granted, sync HC data
                            syncHealthConnectData(isForeGround)
                        } else if (isGoogleFitPermissionsGranted) {
                            // GFit permissions are granted, sync GFit data
                            syncGoogleFitData(isForeGround)
                        } else if (recordingApiFlag) {
                            // GFit permissions are not granted and RecordingApi flag is enabled, sync HC data
                            syncHealthConnectData(isForeGround)
                        } else {
                            // None of the permissions are granted, sync HC data
                            syncHealthConnectData(isForeGround)
                        }
                    } else {
                        // Only HC (HFlag) flag is enabled, sync HC data
                        syncHealthConnectData(isForeGround)
                    }
                } else if (recordingApiFlag) {
                    aktivoLogger.logE(
                        tag = TAG,
                        message = "Data Sync Source Priority: HEALTH_CONNECT, HCFlag: FALSE, RecordingApiFlag: TRUE"
                    )
                    syncGoogleFitData(isForeGround)
                } else {
                    aktivoLogger.logE(
                        tag = TAG,
                        message = "Data Sync Source Priority: HEALTH_CONNECT, HCFlag: FALSE, RecordingApiFlag: FALSE"
                    )
                    // Both flags are off, so nothing is synced and FEATURE_DISABLED is returned.
                    ResultData.Error(
                        errorData = ErrorData(
                            errorEnum = ErrorEnum.FEATURE_DISABLED,
                            throwable = Exception("Health Connect and Recording Api Sync Flags are disabled. Please contact the support team for further assistance."),
                            message = "Health Connect and Recording Api Sync Flags are disabled. Please contact the support team for further assistance."
                        )
                    )
                }
            }
        }
    }

    fun syncFitnessDataWithWeeks(
        weeksBefore: Int,
        jobId: String,
        isForeGround: Boolean
    ): Flow<SyncProgressUpdate> {
        // Each branch that starts a weeks sync ends in awaitClose, so the returned flow completes
        // only when the helper closes the producer scope it was given, or when the collector
        // cancels. A helper that returns without closing it leaves the collector suspended.
        return channelFlow {
            val personalizations = getPersonalizations()
            val dataSyncConfigs = personalizations.androidFilter.dataSyncConfigs
            val healthConnectFlag = dataSyncConfigs.healthConnect
            val gFitFlag = dataSyncConfigs.gFit
            val recordingApiFlag = dataSyncConfigs.recordingApi
            val multiWeekBackSyncFlag = personalizations.androidFilter.additionalConfig.multiWeekBackSyncEnabled
            val dataSyncSourcePriority = localRepository.getDataSyncSourcePriority()

            // When this flag is off, the flow emits one error update and completes, without
            // querying any permissions.
            if (!multiWeekBackSyncFlag) {
                trySend(SyncProgressUpdate(
                    progress = 0,
                    state = SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                    message = "Multi week back sync is disabled."
                ))
                // Report the error and close the channel
                close()
                // This returns at once because the channel was closed just above.
                awaitClose { }
                return@channelFlow
            }

            // Permissions are read only after the multi-week check passes, so a disabled flag
            // costs no permission queries.
            val permissionsStatus = healthConnectManagerController.getScoreGenerationPermissionsStatus()
            val isHealthConnectPermissionsGranted = (permissionsStatus as? ResultData.Success)?.data?.values?.any { it } == true
            val isGoogleFitPermissionsGranted = fitManagerController.isPermissionsGranted()

            when (dataSyncSourcePriority) {
                // Permissions are not consulted for Google Fit priority. The GFit flag wins over
                // the Recording API flag.
                DataSyncSource.GOOGLE_FIT -> {
                    when {
                        gFitFlag -> {
                            aktivoLogger.logI(
                                tag = TAG,
                                message = "userId: $userId deviceId: $deviceId - Syncing google fit data."
                            )
                            // The helper runs on IO and emits through the channelFlow scope passed
                            // in. awaitClose then waits back on the collector's context.
                            withContext(Dispatchers.IO) {
                                subscribeHistoryFitnessData(
                                    weeksBefore = weeksBefore,
                                    jobId = jobId,
                                    isForeGround = isForeGround,
                                    channel = this@channelFlow
                                )
                            }
                            awaitClose { }
                        }
                        recordingApiFlag -> {
                            aktivoLogger.logI(
                                tag = TAG,
                                message = "userId: $userId deviceId: $deviceId - Syncing recording api data."
                            )
                            withContext(Dispatchers.IO) {
                                postWeeksDataBypassingPermission(
                                    weeksBefore = weeksBefore,
                                    scope = this@channelFlow
                                )
                            }
                            awaitClose { }
                        }
                        else -> {
                            // The error update is emitted and the channel closed, so collectors
                            // see exactly one update. The trySend result is ignored.
                            trySend(SyncProgressUpdate(
                                progress = 0,
                                state = SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                                message = "No data to sync"
                            ))
                            // Report the error and close the channel
                            close()
                        }
                    }
                }
                DataSyncSource.HEALTH_CONNECT -> {
                    when {
                        // Unlike syncFitnessData, this has no Health Connect fallback. Without HC
                        // or GFit permissions it uses the Recording API when that flag is on, and
                        // otherwise reports "No data to sync".
                        healthConnectFlag && gFitFlag -> {
                            when {
                                isHealthConnectPermissionsGranted -> {
                                    aktivoLogger.logI(
                                        tag = TAG,
                                        message = "userId: $userId deviceId: $deviceId - Syncing health connect data."
                                    )
                                    withContext(Dispatchers.IO) {
                                        postWeeksDataCheckingPermission(
                                            weeksBefore = weeksBefore,
                                            scope = this@channelFlow
                                        )
                                    }
                                    awaitClose { }
                                }
                                // Only reached without any Health Connect permission.
                                isGoogleFitPermissionsGranted -> {
                                    aktivoLogger.logI(
                                        tag = TAG,
                                        message = "userId: $userId deviceId: $deviceId - Syncing google fit data."
                                    )
                                    withContext(Dispatchers.IO) {
                                        subscribeHistoryFitnessData(
                                            weeksBefore = weeksBefore,
                                            jobId = jobId,
                                            isForeGround = isForeGround,
                                            channel = this@channelFlow
                                        )
                                    }
                                    awaitClose { }
                                }
                                recordingApiFlag -> {
                                    aktivoLogger.logI(
                                        tag = TAG,
                                        message = "userId: $userId deviceId: $deviceId - Syncing recording api data."
                                    )
                                    withContext(Dispatchers.IO) {
                                        postWeeksDataBypassingPermission(
                                            weeksBefore = weeksBefore,
                                            scope = this@channelFlow
                                        )
                                    }
                                    awaitClose { }
                                }
                                else -> {
                                    trySend(SyncProgressUpdate(
                                        progress = 0,
                                        state = SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                                        message = "No data to sync"
                                    ))
                                    // Report the error and close the channel
                                    close()
                                }
                            }
                        }
                        // This case is reached when the HC and GFit flags are not both enabled.
                        // Granted Health Connect permissions select the Health Connect weeks sync
                        // only when the HC flag is on.
                        healthConnectFlag && isHealthConnectPermissionsGranted -> {
                            aktivoLogger.logI(
                                tag = TAG,
                                message = "userId: $userId deviceId: $deviceId - Syncing health connect data."
                            )
                            withContext(Dispatchers.IO) {
                                postWeeksDataCheckingPermission(
                                    weeksBefore = weeksBefore,
                                    scope = this@channelFlow
                                )
                            }
                            awaitClose { }
                        }
                        // Reached without Health Connect permissions, or with the HC flag off,
                        // when the HC and GFit flags are not both set.
                        recordingApiFlag -> {
                            aktivoLogger.logI(
                                tag = TAG,
                                message = "userId: $userId deviceId: $deviceId - Syncing recording api data."
                            )
                            withContext(Dispatchers.IO) {
                                postWeeksDataBypassingPermission(
                                    weeksBefore = weeksBefore,
                                    scope = this@channelFlow
                                )
                            }
                            awaitClose { }
                        }
                        else -> {
                            // No flag or permission allows a source, so one error update is
                            // emitted and the flow completes.
                            trySend(SyncProgressUpdate(
                                progress = 0,
                                state = SyncProgressStateEnum.SYNC_DATA_STATE_ERROR,
                                message = "No data to sync"
                            ))
                            // Report the error and close the channel
                            close()
                        }
                    }
                }
            }
        }
    }

    /**
     * Syncs historical daily steps data between [startTime] and [endTime].
     *
     * With Google Fit priority, Google Fit data is synced when the GFit flag is enabled,
     * otherwise an error is returned.
     * With Health Connect priority and both the HC and GFit flags enabled, Health Connect data is
     * synced when any Health Connect permission is granted, otherwise Google Fit data is synced
     * when the Google Fit permissions are granted.
     * In the remaining cases Health Connect data is synced when the HC flag is enabled,
     * otherwise an error is returned.
     */
    suspend fun syncHistoricalDailyStepData(
        startTime: String,
        endTime: String,
        isForeGround: Boolean = true
    ): ResultData<DataSourceSyncInfo> {
        val dataSyncConfigs = getPersonalizations().androidFilter.dataSyncConfigs
        val healthConnectFlag = dataSyncConfigs.healthConnect
        val gFitFlag = dataSyncConfigs.gFit
        val dataSyncSourcePriority = localRepository.getDataSyncSourcePriority()
        // This uses the full permission set, not the score-generation set used by syncFitnessData
        // and syncFitnessDataWithWeeks.
        val healthConnectPermissions = healthConnectManagerController.getAllPermissionsStatus()
        val isHealthConnectPermissionsGranted = (healthConnectPermissions as? ResultData.Success)?.data?.values?.any { it } == true
        val isGoogleFitPermissionsGranted = fitManagerController.isPermissionsGranted()

        // Choose the sync flow by the data sync source priority
        when (dataSyncSourcePriority) {
            DataSyncSource.GOOGLE_FIT -> {
                // Only the GFit flag decides this branch. The Recording API flag is not read on
                // the historical paths.
                return if (gFitFlag) {
                    withContext(Dispatchers.IO) {
                        // This manager is passed explicitly because, inside withContext, `this`
                        // refers to the coroutine scope. The Google Fit permission result is
                        // handed over rather than checked here, so this branch runs even when
                        // those permissions are not granted.
                        this@SyncManager.syncHistoricalDailyStepData(
                            isGoogleFitPermissionsGranted,
                            startTime,
                            endTime,
                            isForeGround
                        )
                    }
                } else {
                    aktivoLogger.logE(
                        tag = TAG,
                        message = "Data Sync Source Priority: GOOGLE_FIT, GFitFlag: FALSE, RecordingApiFlag: FALSE"
                    )
                    ResultData.Error(
                        errorData = ErrorData(
                            errorEnum = ErrorEnum.FEATURE_DISABLED,
                            throwable = Exception("Google Fit and Recording Api Sync Flags are disabled. Please contact the support team for further assistance."),
                            message = "Google Fit and Recording Api Sync Flags are disabled. Please contact the support team for further assistance."
                        )
                    )
                }
            }

            DataSyncSource.HEALTH_CONNECT -> {
                // If both flags are on but neither permission set is granted, neither case
                // returns. Control then falls through to the HC-flag check below.
                if (healthConnectFlag && gFitFlag) {
                    when {
                        isHealthConnectPermissionsGranted -> {
                            return syncHealthConnectFitnessDataController.postDailyStepsData(
                                startTime,
                                endTime,
                                isForeGround
                            )
                        }

                        // Only reached without any Health Connect permission but with Google Fit
                        // permissions. The helper runs on IO with this manager passed in.
                        isGoogleFitPermissionsGranted -> {
                            return withContext(Dispatchers.IO) {
                                this@SyncManager.syncHistoricalDailyStepDataFit(
                                    startTime,
                                    endTime,
                                    isForeGround
                                )
                            }
                        }
                    }
                }
                // On this fall-through path the HC flag alone decides, and Health Connect
                // permissions are not checked.
                return if (healthConnectFlag) {
                    syncHealthConnectFitnessDataController.postDailyStepsData(
                        startTime,
                        endTime,
                        isForeGround
                    )
                } else {
                    // The HC flag is off, so FEATURE_DISABLED is returned whatever the
                    // permissions.
                    ResultData.Error(
                        errorData = ErrorData(
                            errorEnum = ErrorEnum.FEATURE_DISABLED,
                            throwable = Exception("Health Connect and Recording Api Sync Flags are disabled. Please contact the support team for further assistance."),
                            message = "Health Connect and Recording Api Sync Flags are disabled. Please contact the support team for further assistance."
                        )
                    )
                }
            }
        }
    }

    /**
     * Syncs historical fitness data between [startTime] and [endTime].
     *
     * With Google Fit priority, Google Fit data is synced when the GFit flag is enabled,
     * otherwise an error is returned.
     * With Health Connect priority and both the HC and GFit flags enabled, Health Connect data is
     * synced when any Health Connect permission is granted, otherwise Google Fit data is synced
     * when the Google Fit permissions are granted.
     * In the remaining cases Health Connect data is synced when the HC flag is enabled,
     * otherwise an error is returned.
     */
    suspend fun syncHistoricalData(
        startTime: String,
        endTime: String,
        isForeGround: Boolean = true
    ): ResultData<DataSourceSyncInfo> {
        val dataSyncConfigs = getPersonalizations().androidFilter.dataSyncConfigs
        val healthConnectFlag = dataSyncConfigs.healthConnect
        val gFitFlag = dataSyncConfigs.gFit
        val dataSyncSourcePriority = localRepository.getDataSyncSourcePriority()
        // Any single granted permission counts. A failed status counts as not granted.
        val healthConnectPermissions = healthConnectManagerController.getAllPermissionsStatus()
        val isHealthConnectPermissionsGranted = (healthConnectPermissions as? ResultData.Success)?.data?.values?.any { it } == true
        val isGoogleFitPermissionsGranted = fitManagerController.isPermissionsGranted()

        // Choose the sync flow by the data sync source priority
        when (dataSyncSourcePriority) {
            DataSyncSource.GOOGLE_FIT -> {
                return if (gFitFlag) {
                    withContext(Dispatchers.IO) {
                        // The Google Fit permission result is passed in rather than checked here,
                        // so this runs whenever the GFit flag is on.
                        this@SyncManager.syncHistoricalDataWithPermissionFit(
                            isGoogleFitPermissionsGranted,
                            startTime,
                            endTime,
                            isForeGround
                        )
                    }
                } else {
                    aktivoLogger.logE(
                        tag = TAG,
                        message = "Data Sync Source Priority: GOOGLE_FIT, GFitFlag: FALSE, RecordingApiFlag: FALSE"
                    )
                    ResultData.Error(
                        errorData = ErrorData(
                            errorEnum = ErrorEnum.FEATURE_DISABLED,
                            throwable = Exception("Google Fit and Recording Api Sync Flags are disabled. Please contact the support team for further assistance."),
                            message = "Google Fit and Recording Api Sync Flags are disabled. Please contact the support team for further assistance."
                        )
                    )
                }
            }

            DataSyncSource.HEALTH_CONNECT -> {
                // Same decision order as syncHistoricalDailyStepData: Health Connect permissions
                // first, then Google Fit permissions. Otherwise control falls through to the
                // HC-flag check.
                if (healthConnectFlag && gFitFlag) {
                    when {
                        isHealthConnectPermissionsGranted -> {
                            return syncHealthConnectFitnessDataController.postData(
                                startTime = startTime,
                                endTime = endTime,
                                isForeGround = isForeGround
                            )
                        }

                        isGoogleFitPermissionsGranted -> {
                            return withContext(Dispatchers.IO) {
                                this@SyncManager.syncHistoricalDataFit(
                                    startTime = startTime,
                                    endTime = endTime,
                                    isForeGround = isForeGround
                                )
                            }
                        }
                    }
                }
                // On this fall-through path the HC flag alone decides, and permissions are not
                // checked.
                return if (healthConnectFlag) {
                    syncHealthConnectFitnessDataController.postData(
                        startTime = startTime,
                        endTime = endTime,
                        isForeGround = isForeGround
                    )
                } else {
                    ResultData.Error(
                        errorData = ErrorData(
                            errorEnum = ErrorEnum.FEATURE_DISABLED,
                            throwable = Exception("Health Connect and Recording Api Sync Flags are disabled. Please contact the support team for further assistance."),
                            message = "Health Connect and Recording Api Sync Flags are disabled. Please contact the support team for further assistance."
                        )
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "SyncManager"
    }
}
