/*
 * Schedules one-shot wakeup alarms that fire BackgroundSyncAlarmReceiver after an interval taken
 * from personalizations; start first cancels any pending alarm and then sets a new one only while
 * the sync alarm flag is on, and stop only cancels.
 */
package com.dravatro.aktivocore.controllers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.dravatro.aktivocore.receivers.BackgroundSyncAlarmReceiver

/**
 * Shared by start and stop so both build a PendingIntent matching the same alarm.
 */
private const val BG_SYNC_ALARM_REQUEST_CODE = 131313

class BackgroundSyncAlarmController(context: Context) : BaseController(context) {

    private fun getAlarmManager(context: Context): AlarmManager {
        return context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    private fun getBySyncAlarmPendingIntent(context: Context): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            BG_SYNC_ALARM_REQUEST_CODE,
            Intent(context, BackgroundSyncAlarmReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun startBackgroundSyncAlarm(context: Context) {
        val alarmManager = getAlarmManager(context)
        val pendingIntent = getBySyncAlarmPendingIntent(context)
        // Cancelling before the flag check means that a disabled flag leaves no alarm pending.
        alarmManager.cancel(pendingIntent)

        val personalizations = getPersonalization()

        if (!personalizations.androidFilter.workerConfigs.isSyncAlarmEnabled) {
            return
        }
        // The interval is treated as seconds: a stored value of 900 becomes 900000 ms, so the
        // alarm fires about 15 minutes after now.
        val delayTime =
            personalizations.androidFilter.workerConfigs.mutationWorkerConfigs.workerInitialDelays.syncAlarmInterval * 1000

        // A single alarm that may also fire while the device is idle; nothing here repeats it, so
        // another start call is needed to schedule the next one.
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayTime, pendingIntent
        )
    }

    fun stopBackgroundSyncAlarm(context: Context) {
        val alarmManager = getAlarmManager(context)
        val pendingIntent = getBySyncAlarmPendingIntent(context)
        alarmManager.cancel(pendingIntent)
    }

}
