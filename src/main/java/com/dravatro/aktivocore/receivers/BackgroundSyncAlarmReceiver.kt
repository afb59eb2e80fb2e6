/*
 * On each alarm broadcast, re-arms the background sync alarm and then reads the cached
 * personalization to decide on the monitor worker. If the worker is enabled, it is registered with
 * the configured default initial delay and flex interval. If not, it is unregistered and the alarm
 * just re-armed is stopped.
 */
package com.dravatro.aktivocore.receivers

import android.content.Context
import android.content.Intent
import com.dravatro.aktivocore.controllers.BackgroundSyncAlarmController
import com.dravatro.aktivocore.workers.WorkUtils

class BackgroundSyncAlarmReceiver : BaseReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // This must run first because it sets localRepository and the ELK manager that
        // getPersonalization and logElkErrorData use; otherwise the lateinit fields throw.
        super.onReceive(context, intent)
        if (context != null && intent != null) {
            val backgroundSyncAlarmController = BackgroundSyncAlarmController(context)
            // The alarm is restarted before the enabled check, so the disabled branch cancels this
            // same alarm.
            backgroundSyncAlarmController.startBackgroundSyncAlarm(context)
            val personalization = getPersonalization()
            val mutationWorkerInitialDelays = personalization.androidFilter.workerConfigs.mutationWorkerConfigs
            if (personalization.androidFilter.workerConfigs.mutationWorkerConfigs.isWorkerEnabled) {
                WorkUtils.registerMonitorWorker(context,
                    mutationWorkerInitialDelays.workerInitialDelays.default,
                    mutationWorkerInitialDelays.workerInitialDelays.flexiInterval
                )
            } else {
                WorkUtils.unRegisterMonitorWorker(context)
                backgroundSyncAlarmController.stopBackgroundSyncAlarm(context)
            }
            logElkErrorData("BackgroundSyncAlarmReceiver: onReceive")
        }
    }
}
