/*
 * Receives activity-transition broadcasts from Play Services and turns each transition event into
 * an ActivityTransitionRecognitionData record holding the activity name, an ENTER/EXIT label, a
 * UTC-converted wall-clock time and the device time zone id. The records are then handed to
 * AndroidSensorManager in a coroutine. The receiver owns its coroutine scope, and cancel() stops
 * every update that is still running.
 */
package com.dravatro.aktivocore.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.dravatro.aktivocore.data.models.sync.ActivityTransitionRecognitionData
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.managers.AndroidSensorManager
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.TimeZone

class ActivityTransitionRecognitionBroadcastReceiver : BroadcastReceiver() {
    companion object {
        const val TAG = "ActivityTransitionRecognitionBroadcastReceiver"
        const val ACTION = "${TAG}_ACTION"
    }

    /**
     * A SupervisorJob keeps one failed update from cancelling the scope, so later broadcasts can
     * still launch work; cancel() ends them all.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    fun cancel() {
        job.cancel()
    }

    override fun onReceive(context: Context, intent: Intent) {
        val localRepositoryImpl = LocalRepositoryImpl(context).apply {
            getUserId()
            getDeviceId()
        }
        // extractResult gives null when the intent carries no transition result, and the elvis
        // fallback then produces an empty list.
        val transitions = ActivityTransitionResult.extractResult(intent)?.transitionEvents?.map {

            // Convert the event's elapsed-realtime timestamp into wall-clock milliseconds
            val detectedStartTime =
                System.currentTimeMillis() +
                        ((it.elapsedRealTimeNanos - SystemClock.elapsedRealtimeNanos()) / 1000000)
            // The event's age is subtracted from the current time. An event 2,500,000,000 ns older
            // than the current elapsed realtime gives currentTimeMillis() − 2500, and integer
            // division drops the sub-millisecond remainder.
            val converted = DateTimeUtilities.convertTimestampToUTC(detectedStartTime)
            // The zone id is read when the broadcast arrives, not when the event happened.
            val timeZone = TimeZone.getDefault().id
            ActivityTransitionRecognitionData(
                getActivityType(it.activityType),
                getTransitionType(it.transitionType),
                converted,
                timeZone,
            )
        } ?: listOf()

        // With nothing to record, no coroutine is launched.
        if (transitions.isEmpty()) {
                localRepositoryImpl.apply {
                    getUserId()
                    getDeviceId()
                }
            return
        }

        val androidSensorManager = AndroidSensorManager(context)
        // The update runs on the Main dispatcher after onReceive has already returned.
        scope.launch {
            androidSensorManager.updateSensorActivities(transitions)
        }
    }

    /**
     * Unmatched activity codes fall back to "UNKNOWN", the same label used for
     * DetectedActivity.UNKNOWN.
     */
    private fun getActivityType(activityTransition: Int): String {
        return when (activityTransition) {
            DetectedActivity.IN_VEHICLE -> "IN_VEHICLE"
            DetectedActivity.ON_BICYCLE -> "ON_BICYCLE"
            DetectedActivity.ON_FOOT -> "ON_FOOT"
            DetectedActivity.STILL -> "STILL"
            DetectedActivity.UNKNOWN -> "UNKNOWN"
            DetectedActivity.TILTING -> "TILTING"
            DetectedActivity.WALKING -> "WALKING"
            DetectedActivity.RUNNING -> "RUNNING"
            else -> "UNKNOWN"
        }
    }

    /**
     * Any code other than ENTER or EXIT is stored as an empty string.
     */
    private fun getTransitionType(transitionType: Int): String {
        return when (transitionType) {
            ActivityTransition.ACTIVITY_TRANSITION_ENTER -> "TRANSITION_ENTER"
            ActivityTransition.ACTIVITY_TRANSITION_EXIT -> "TRANSITION_EXIT"
            else -> ""
        }
    }
}
