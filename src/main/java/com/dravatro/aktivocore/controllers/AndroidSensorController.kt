/*
 * Controls device sensor collection for the current user: it registers for Google Play services
 * activity transition updates delivered to a broadcast receiver, schedules the step fetcher
 * worker, and writes mapped activity and step records through DatabaseController, while date-range
 * reads are passed straight to it. Every start and stop path first reads the sensor fetch flags
 * from the personalizations JSON stored in LocalRepository, so a changed flag takes effect on the
 * next call. The receiver and PendingIntent stay in fields from a start until a stop, so the stop
 * can release the same registration, and the stop then clears both to null. Both write paths
 * return an AUTHENTICATION_ERROR result, without touching the database, while the stored user id
 * is empty.
 */
package com.dravatro.aktivocore.controllers

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.dravatro.aktivocore.data.mappings.DataMapper
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.models.sync.ActivityTransitionRecognitionData
import com.dravatro.aktivocore.data.models.sync.SensorActivity
import com.dravatro.aktivocore.data.models.sync.SensorStep
import com.dravatro.aktivocore.data.models.sync.StepCounterData
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.receivers.ActivityTransitionRecognitionBroadcastReceiver
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.workers.AndroidSensorStepsFetcherWorker
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity

class AndroidSensorController(
    private val localRepository: LocalRepository,
    private val databaseController: DatabaseController,
    private val aktivoLogger: AktivoLogger
) {

    /**
     * Read once at construction and used only in log messages; the update methods read the ids
     * from LocalRepository again, so a later login or logout shows up in stored records but not in
     * these log lines.
     */
    private val userId = localRepository.getUserId()
    private val deviceId = localRepository.getDeviceId()

    /**
     * Null until a start passes the flag and permission checks, and reset to null by
     * stopActivityTransitionRecognitionService; later starts reuse the held instance instead of
     * creating another.
     */
    private var activityTransitionRecognitionBroadcastReceiver: ActivityTransitionRecognitionBroadcastReceiver? =
        null
    /**
     * Follows the same lifecycle as the receiver field; the stop method hands this exact instance
     * to removeActivityTransitionUpdates.
     */
    private var activityTransitionPendingIntent: PendingIntent? = null

    /**
     * Returns a default Personalizations when the stored string is empty, otherwise parses the
     * stored JSON with the shared Gson; a malformed string throws, and only
     * startActivityTransitionRecognitionService catches that.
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

    suspend fun getSensorActivitiesByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<SensorActivity>> {
        // The time strings are passed through unchanged and are not parsed or checked here.
        return databaseController.getSensorActivitiesByDate(startTime, endTime)
    }

    suspend fun getSensorStepsByDate(
        startTime: String,
        endTime: String
    ): ResultData<List<SensorStep>> {
        // The time strings are passed through unchanged and are not parsed or checked here.
        return databaseController.getSensorStepsByDate(startTime, endTime)
    }

    fun startActivityTransitionRecognitionService(context: Context) {
        // Any exception in the setup, including a personalizations parse error, is logged and
        // swallowed, so callers get no signal that the start failed.
        try {
            // The flag is checked first, so while the feature is disabled no permission lookup
            // happens and the receiver and intent fields are left untouched.
            if (!getPersonalizations().androidFilter.healthConnectConfigs.sensorDataFetch.isSensorActivityEnabled) {
                aktivoLogger.logE(
                    tag = TAG,
                    message = "userId: $userId deviceId: $deviceId - Android Sensor Activity fetch is Disabled"
                )

                return
            }
            // From Android 10 (Q) activity recognition is a platform runtime permission; on older
            // releases the Play services permission string is checked instead.
            val permissionName =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Manifest.permission.ACTIVITY_RECOGNITION else "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
            // Without the grant the method returns before any receiver or PendingIntent is
            // created, so a later stop has nothing to release.
            if (ContextCompat.checkSelfPermission(
                    context,
                    permissionName
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                aktivoLogger.logE(
                    tag = TAG,
                    message = "userId: $userId deviceId: $deviceId - Permission $permissionName is not granted"
                )
                return
            }
            // Enter and exit transitions for each tracked activity type.
            val transitions = listOf(

                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.IN_VEHICLE)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build(),

                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.IN_VEHICLE)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                    .build(),

                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.ON_BICYCLE)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build(),

                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.ON_BICYCLE)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                    .build(),

                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.ON_FOOT)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build(),

                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.ON_FOOT)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                    .build(),

                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.RUNNING)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build(),

                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.RUNNING)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                    .build(),

                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.STILL)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build(),

                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.STILL)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                    .build(),

                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.WALKING)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build(),

                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.WALKING)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                    .build(),

                )

            // Initialize an ActivityTransitionRequest instance with the list of transitions.
            val request = ActivityTransitionRequest(transitions)

            // Keep the receiver and pending intent so they can be released
            //  when the Activity Transition Recognition Service stops
            if (activityTransitionRecognitionBroadcastReceiver == null) {
                // Created only on the first start after construction or after a stop; repeated
                // starts keep the same receiver object.
                activityTransitionRecognitionBroadcastReceiver =
                    ActivityTransitionRecognitionBroadcastReceiver()
            }
            // The system requires a mutability flag from S onward. Below S, FLAG_CANCEL_CURRENT
            // replaces any earlier PendingIntent with the same request code and action. A mutable
            // PendingIntent needs an explicit intent from U onward, so the package is set.
            if (activityTransitionPendingIntent == null) {
                // Request code 5001 and the action string identify this PendingIntent, and the
                // action must match the IntentFilter below for broadcasts to reach the receiver.
                activityTransitionPendingIntent = PendingIntent.getBroadcast(
                    context,
                    5001,
                    Intent("ActivityTransitionRecognitionBroadcastReceiver_ACTION").setPackage(context.packageName),
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.FLAG_CANCEL_CURRENT else PendingIntent.FLAG_MUTABLE
                )
            }
            // Registers the receiver for the activity transition broadcast action
            val intentFilter =
                IntentFilter("ActivityTransitionRecognitionBroadcastReceiver_ACTION")
            // RECEIVER_NOT_EXPORTED keeps other apps from sending this action to the receiver; the
            // receiver is registered with the given context, so the stop method must receive a
            // context that can unregister it.
            ContextCompat.registerReceiver(
                context,
                activityTransitionRecognitionBroadcastReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            // start listening for Activity Transition changes
            val activityRecognitionClient = ActivityRecognition.getClient(context)
            // The safe call covers the nullable field type; the request uses the transition list
            // built above together with the stored intent.
            activityTransitionPendingIntent?.let {
                val task = activityRecognitionClient.requestActivityTransitionUpdates(
                    request, it
                )

                // Both listeners only log; the outcome arrives asynchronously after this method
                // has returned, so the receiver and intent fields stay set even when the request
                // fails.
                task.addOnSuccessListener {
                    aktivoLogger.logI(
                        tag = TAG,
                        message = "userId: $userId deviceId: $deviceId - ActivityTransitionRecognitionService started successfully."
                    )
                }

                task.addOnFailureListener { e: Exception ->
                    aktivoLogger.logE(
                        tag = TAG,
                        message = "userId: $userId deviceId: $deviceId - ActivityTransitionRecognitionService failed to start."
                    )
                }
            }
        } catch (e: Exception) {
            // e.message can be null, so an empty string keeps the logged list free of nulls.
            aktivoLogger.logE(
                tag = TAG,
                messages = listOf(
                    "userId: $userId deviceId: $deviceId - ActivityTransitionRecognitionService failed to start.",
                    e.message ?: ""
                )
            )
        }
    }

    fun startAndroidSensorStepFetcherWorker(context: Context) {
        // Read once so that the enabled flag and both intervals come from the same parsed copy.
        val personalizations = getPersonalizations()
        if (!personalizations.androidFilter.healthConnectConfigs.sensorDataFetch.isSensorStepsEnabled) {
            aktivoLogger.logE(
                tag = TAG,
                message = "userId: $userId deviceId: $deviceId - Android Sensor Steps fetch is Disabled"
            )
            return
        }
        // Every enabled start triggers an immediate run in addition to the periodic schedule set
        // up next.
        AndroidSensorStepsFetcherWorker.startImmediateFetch(context)
        // Both intervals are only converted with toLong; no unit conversion happens here, so the
        // worker receives the configured numbers as stored.
        AndroidSensorStepsFetcherWorker.startScheduledFetch(
            context,
            personalizations.androidFilter.healthConnectConfigs.sensorFetchInterval.toLong(),
            personalizations.androidFilter.healthConnectConfigs.flexiInterval.toLong()
        )
    }

    /**
     * Returns early while the activity flag is off and nothing is registered.
     */
    fun stopActivityTransitionRecognitionService(context: Context) {
        // When the flag is off but a receiver or intent is still held from an earlier start,
        // execution continues so that the registration is still released.
        if (!getPersonalizations().androidFilter.healthConnectConfigs.sensorDataFetch.isSensorActivityEnabled &&
            activityTransitionPendingIntent == null && activityTransitionRecognitionBroadcastReceiver == null
        ) {
            aktivoLogger.logE(
                tag = TAG,
                message = "userId: $userId deviceId: $deviceId - Android Sensor Activity fetch is Disabled"
            )
            return
        }
        // Removal uses the PendingIntent kept by the start call; no listener is attached, so the
        // result of the removal is not observed.
        if (activityTransitionPendingIntent != null) {
            val activityRecognitionClient = ActivityRecognition.getClient(context)
            activityRecognitionClient.removeActivityTransitionUpdates(activityTransitionPendingIntent!!)
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the call is made only while one is held.
        if (activityTransitionRecognitionBroadcastReceiver != null) {
            activityTransitionRecognitionBroadcastReceiver?.cancel()
            context.unregisterReceiver(activityTransitionRecognitionBroadcastReceiver)
        }
        // Clearing both fields lets the next start build a fresh receiver and PendingIntent
        // instead of reusing released ones.
        activityTransitionPendingIntent = null
        activityTransitionRecognitionBroadcastReceiver = null
    }

    fun stopAndroidSensorStepFetcherWorker(context: Context) {
        // The worker is stopped whichever way the flag is set; the flag only decides whether the
        // disabled message is logged first.
        if (!getPersonalizations().androidFilter.healthConnectConfigs.sensorDataFetch.isSensorStepsEnabled) {
            aktivoLogger.logE(
                tag = TAG,
                message = "userId: $userId deviceId: $deviceId - Android Sensor Steps fetch is Disabled"
            )
            AndroidSensorStepsFetcherWorker.stop(context)
            return
        }
        AndroidSensorStepsFetcherWorker.stop(context)
    }

    suspend fun updateSensorActivities(activityTransitionRecognitionDataList: List<ActivityTransitionRecognitionData>): ResultData<Unit> {
        // The stored id is read fresh rather than from the cached field, so a logout after
        // construction is caught here.
        if (localRepository.getUserId().isEmpty()) {
            return ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.AUTHENTICATION_ERROR,
                    throwable = Exception("Unable to update sensor activity, Unauthorized user."),
                    message = "Unable to update sensor activity, Unauthorized user."
                )
            )
        }
        // DataMapper attaches the current user and device ids to each mapped record, and the
        // insert result is returned to the caller as is.
        return databaseController.insertSensorActivities(
            DataMapper.activityTransitionRecognitionDataListToSensorActivityList(
                activityTransitionRecognitionDataList,
                userId = localRepository.getUserId(),
                deviceId = localRepository.getDeviceId()
            )
        )
    }

    suspend fun updateSensorStep(stepCounterData: StepCounterData): ResultData<Unit> {
        // The incoming data is logged before the user check, so it appears in logs even when the
        // update is rejected.
        aktivoLogger.logI(
            tag = TAG,
            message = "userId: $userId deviceId: $deviceId - Updating Sensor Step: $stepCounterData"
        )
        if (localRepository.getUserId().isEmpty()) {
            aktivoLogger.logE(
                tag = TAG,
                message = "Unable to update sensor step, Unauthorized user."
            )
            return ResultData.Error(
                ErrorData(
                    errorEnum = ErrorEnum.AUTHENTICATION_ERROR,
                    throwable = Exception("Unable to update sensor step, Unauthorized user."),
                    message = "Unable to update sensor step, Unauthorized user."
                )
            )
        }
        // The single reading is mapped with the current user and device ids, and the insert result
        // is returned unchanged.
        return databaseController.insertSensorStep(
            DataMapper.stepCounterDataToSensorStep(
                stepCounterData,
                userId = localRepository.getUserId(),
                deviceId = localRepository.getDeviceId()
            )
        )
    }

    companion object {
        private const val TAG = "AndroidSensorController"
    }
}
