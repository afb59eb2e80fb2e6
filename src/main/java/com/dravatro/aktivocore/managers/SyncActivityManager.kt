/*
 * Decides which sync path handles activity data, using flags from the personalization JSON stored
 * in the local repository and a stored source priority. syncActivityData reads this configuration
 * synchronously and stops with onError if activity tracking is off. Otherwise it launches a
 * coroutine that asks Health Connect for permission statuses. Based on the flags, priority and
 * whether any permission is granted, it either hands the caller's callback to the Google Fit
 * session controller or to the Health Connect tracking controller, or reports an error through
 * that callback.
 */
package com.dravatro.aktivocore.managers

import android.content.Context
import com.dravatro.aktivocore.controllers.DatabaseController
import com.dravatro.aktivocore.controllers.FitSessionManagerController
import com.dravatro.aktivocore.controllers.HealthConnectManagerController
import com.dravatro.aktivocore.controllers.SyncFitnessSessionDataController
import com.dravatro.aktivocore.controllers.SyncHealthConnectActivityTrackingController
import com.dravatro.aktivocore.data.models.googlefit.SyncActivityDataCallback
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.models.personalize.androidfilter.DataSyncConfigs
import com.dravatro.aktivocore.data.models.sync.DataSyncSource
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository
import com.dravatro.aktivocore.data.repositories.BaseApiRepositoryImpl
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.db.DatabaseOperationsImpl
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.wrappers.HealthConnectActiveBurnedCaloriesApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectChangesTokenApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectExerciseApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectPermissionsApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectSleepApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectStepsApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectTotalCaloriesBurnedApiWrapperImpl
import com.dravatro.aktivocore.wrappers.HealthConnectWeightApiWrapperImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The primary constructor takes every collaborator, so each can be replaced with a stub.
 */
class SyncActivityManager(
    private val syncFitnessSessionDataController: SyncFitnessSessionDataController,
    private val syncHealthConnectActivityTrackingController: SyncHealthConnectActivityTrackingController,
    private val localRepository: LocalRepository,
    private val healthConnectManagerController: HealthConnectManagerController,
) {
    /**
     * Builds the whole object graph from one Context. Each LocalRepositoryImpl, AktivoLoggerImpl
     * and wrapper written here is a separate new instance. The HealthConnectManagerController
     * inside the tracking controller is also a different object from the one stored in the
     * healthConnectManagerController field, which is used only for the permission check.
     */
    constructor(context: Context) : this(
        syncFitnessSessionDataController = SyncFitnessSessionDataController(
            FitSessionManagerController(context), AppSchedulerProvider(), AktivoApiRepository(context), LocalRepositoryImpl(context), AktivoLoggerImpl(context)
        ),
        syncHealthConnectActivityTrackingController = SyncHealthConnectActivityTrackingController(
            HealthConnectManagerController(
                localRepository = LocalRepositoryImpl(context),
                healthConnectPermissionsApiWrapper = HealthConnectPermissionsApiWrapperImpl(context),
                healthConnectStepsApiWrapper = HealthConnectStepsApiWrapperImpl(
                    context,
                    localRepository = LocalRepositoryImpl(context),
                    aktivoLogger = AktivoLoggerImpl(context)
                ),
                healthConnectExerciseApiWrapper = HealthConnectExerciseApiWrapperImpl(
                    context,
                    localRepository = LocalRepositoryImpl(context),
                    aktivoLogger = AktivoLoggerImpl(context)
                ),
                healthConnectSleepApiWrapper = HealthConnectSleepApiWrapperImpl(
                    context,
                    localRepository = LocalRepositoryImpl(context),
                    aktivoLogger = AktivoLoggerImpl(context)
                ),
                healthConnectActiveBurnedCaloriesApiWrapper = HealthConnectActiveBurnedCaloriesApiWrapperImpl(
                    context,
                    localRepository = LocalRepositoryImpl(context),
                    aktivoLogger = AktivoLoggerImpl(context)
                ),
                healthConnectTotalCaloriesBurnedApiWrapper = HealthConnectTotalCaloriesBurnedApiWrapperImpl(
                    context,
                    localRepository = LocalRepositoryImpl(context),
                    aktivoLogger = AktivoLoggerImpl(context)
                ),
                healthConnectChangesTokenApiWrapper = HealthConnectChangesTokenApiWrapperImpl(
                    context,
                    localRepository = LocalRepositoryImpl(context),
                    aktivoLogger = AktivoLoggerImpl(context)
                ),
                databaseController = DatabaseController(DatabaseOperationsImpl(context)),
                baseApiRepository = BaseApiRepositoryImpl(context),
                aktivoLogger = AktivoLoggerImpl(context),
                healthConnectWeightApiWrapper = HealthConnectWeightApiWrapperImpl(
                    context,
                    localRepository = LocalRepositoryImpl(context),
                    aktivoLogger = AktivoLoggerImpl(context)
                )
            ), AktivoApiRepository(context), LocalRepositoryImpl(context), AktivoLoggerImpl(context)
        ),
        localRepository = LocalRepositoryImpl(context),
        healthConnectManagerController = HealthConnectManagerController(
            localRepository = LocalRepositoryImpl(context),
            healthConnectPermissionsApiWrapper = HealthConnectPermissionsApiWrapperImpl(context),
            healthConnectStepsApiWrapper = HealthConnectStepsApiWrapperImpl(
                context,
                localRepository = LocalRepositoryImpl(context),
                aktivoLogger = AktivoLoggerImpl(context)
            ),
            healthConnectExerciseApiWrapper = HealthConnectExerciseApiWrapperImpl(
                context,
                localRepository = LocalRepositoryImpl(context),
                aktivoLogger = AktivoLoggerImpl(context)
            ),
            healthConnectSleepApiWrapper = HealthConnectSleepApiWrapperImpl(
                context,
                localRepository = LocalRepositoryImpl(context),
                aktivoLogger = AktivoLoggerImpl(context)
            ),
            healthConnectActiveBurnedCaloriesApiWrapper = HealthConnectActiveBurnedCaloriesApiWrapperImpl(
                context,
                localRepository = LocalRepositoryImpl(context),
                aktivoLogger = AktivoLoggerImpl(context)
            ),
            healthConnectTotalCaloriesBurnedApiWrapper = HealthConnectTotalCaloriesBurnedApiWrapperImpl(
                context,
                localRepository = LocalRepositoryImpl(context),
                aktivoLogger = AktivoLoggerImpl(context)
            ),
            healthConnectChangesTokenApiWrapper = HealthConnectChangesTokenApiWrapperImpl(
                context,
                localRepository = LocalRepositoryImpl(context),
                aktivoLogger = AktivoLoggerImpl(context)
            ),
            databaseController = DatabaseController(DatabaseOperationsImpl(context)),
            baseApiRepository = BaseApiRepositoryImpl(context),
            aktivoLogger = AktivoLoggerImpl(context),
            healthConnectWeightApiWrapper = HealthConnectWeightApiWrapperImpl(
                context,
                localRepository = LocalRepositoryImpl(context),
                aktivoLogger = AktivoLoggerImpl(context)
            )
        )
    )

    /**
     * Reads all configuration on the calling thread before launching. On each path this method
     * either calls onError itself or passes the callback to exactly one postData call, which then
     * reports the result.
     */
    fun syncActivityData(syncActivityDataCallback: SyncActivityDataCallback) {
        val personalizations = getPersonalizations()
        val dataSyncConfigs: DataSyncConfigs = personalizations.androidFilter.dataSyncConfigs
        val isHCEnable = dataSyncConfigs.healthConnect
        val isGFitEnable = dataSyncConfigs.gFit
        val dataSyncSourcePriority = localRepository.getDataSyncSourcePriority()

        val additionalConfig = personalizations.androidFilter.additionalConfig
        val isActivityTrackingEnabled = additionalConfig.activityTrackingEnabled

        // Checked before the coroutine starts, so when tracking is disabled no permission query is
        // made and onError runs on the caller's thread.
        if (!isActivityTrackingEnabled) {
            syncActivityDataCallback.onError(Exception("The function you are attempting to use is currently disabled in the Aktivo Core SDK.\nPlease contact the support team for further assistance."))
            return
        }

        // A new scope is created on every call and the class does not keep it, so nothing here can
        // cancel it. Because of Dispatchers.Main, postData and the onError calls inside the
        // coroutine run on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            val allPermissionsStatus = healthConnectManagerController.getAllPermissionsStatus()

            // Health Connect is considered usable when at least one permission is granted
            var isGranted = false
            // A failed result or an empty map leaves isGranted false. For example, a map with two
            // entries where only one is true sets isGranted to true, and the loop stops at that
            // entry.
            if (allPermissionsStatus is ResultData.Success && allPermissionsStatus.data.isNotEmpty()) {
                for ((_, value) in allPermissionsStatus.data) {
                    if (value == true) {
                        isGranted = true
                        break
                    }
                }
            }

            // This when is used as a statement, so a priority value that matches neither branch
            // calls no callback.
            when (dataSyncSourcePriority) {
                // With Google Fit priority, the Health Connect flag and permissions are ignored.
                // Only the gFit flag decides between syncing and an error.
                DataSyncSource.GOOGLE_FIT -> {
                    if (isGFitEnable) {
                        syncFitnessSessionDataController.postData(syncActivityDataCallback)
                    } else {
                        syncActivityDataCallback.onError(Exception("Google Fit Sync Flag is disabled. Please contact the support team for further assistance."))
                    }
                }

                DataSyncSource.HEALTH_CONNECT -> {
                    // Outcomes for Health Connect priority: if both flags are on, permissions
                    // choose the source, so no granted permission falls back to Google Fit. If
                    // only healthConnect is on, Health Connect is used whatever the permissions
                    // are. If healthConnect is off, the result is an error even when gFit is on.
                    if (isHCEnable && isGFitEnable) {
                        if (isGranted) {
                            syncHealthConnectActivityTrackingController.postData(syncActivityDataCallback)
                        } else {
                            syncFitnessSessionDataController.postData(syncActivityDataCallback)
                        }
                    } else if (isHCEnable) {
                        // Permissions are not checked on this path, so the tracking controller
                        // gets the callback even when isGranted is false.
                        syncHealthConnectActivityTrackingController.postData(syncActivityDataCallback)
                    } else {
                        syncActivityDataCallback.onError(Exception("Health Connect Sync Flag is disabled. Please contact the support team for further assistance."))
                    }
                }
            }
        }
    }

    /**
     * An empty stored string gives a default Personalizations(). Otherwise the stored JSON is
     * parsed with the shared Gson, and any parse exception propagates out of syncActivityData
     * before the coroutine starts. The repository is read twice, once for the emptiness check and
     * once for the parse.
     */
    private fun getPersonalizations(): Personalizations {
        var personalizations = Personalizations()
        if (localRepository.getPersonalizations().isNotEmpty()) {
            personalizations = GsonFactory.getGson()
                .fromJson(localRepository.getPersonalizations(), Personalizations::class.java)
        }
        return personalizations
    }
}
