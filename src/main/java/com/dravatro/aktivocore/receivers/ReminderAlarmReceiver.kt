/*
 * Handles a reminder alarm by reading channel id and name, a notification class, a JSON Reminder
 * and an optional last scheduled date from the intent extras. It builds and shows the
 * notification, then asks ReminderAlarmManager to schedule the next occurrence. The reschedule
 * call sits in a finally block, so it runs even when showing the notification throws.
 */
package com.dravatro.aktivocore.receivers

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dravatro.aktivocore.data.models.reminder.Reminder
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.managers.alarmManager.ReminderAlarmManager
import com.dravatro.aktivocore.utils.NotificationUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class ReminderAlarmReceiver : BroadcastReceiver() {
    private lateinit var reminderAlarmManager: ReminderAlarmManager
    private val TAG = "ReminderAlarmReceiver"

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            reminderAlarmManager = ReminderAlarmManager(context)
            val notificationUtils: NotificationUtils = NotificationUtils(context)
            // Casting to Int keeps only the low 32 bits of the millisecond time, so the id can be
            // negative. It still differs between firings that are at least a millisecond apart.
            val id = System.currentTimeMillis().toInt()
            var channelID: String? = intent.getStringExtra("notification_channel_id")
            var channelName: String? = intent.getStringExtra("notification_channel_name")
            var notificationClass: String? = intent.getStringExtra("notification_class_name_key")
            val gson = GsonFactory.getGson()
            // A missing or null "reminder" extra yields a null Reminder, which skips the
            // notification but still reaches the reschedule.
            var reminder: Reminder? = gson?.fromJson(
                intent.getStringExtra("reminder"),
                Reminder::class.java
            )
            // Falls back to 0 when the extra is absent.
            var reminderId: Int = intent.getIntExtra("notification_type_key", 0)
            var lastScheduledDate: LocalDate? = null
            // The extra is parsed as an ISO yyyy-MM-dd date. This happens outside the try block,
            // so a malformed value throws before any rescheduling.
            if (intent.getStringExtra("lastScheduledDate") != null) {
                lastScheduledDate =
                    LocalDate.parse(
                        intent.getStringExtra(
                            "lastScheduledDate"
                        ),
                        DateTimeFormatter.ISO_LOCAL_DATE
                    )
                lastScheduledDate.toString()
            }
            try {
                if (reminder != null) {
                    reminder.toString()
                    // The non-null assertions on channelID and notificationClass throw if those
                    // extras are missing, and the catch below absorbs the exception.
                    var notification: Notification = notificationUtils.getNotification(
                        context, channelID!!, notificationClass!!, reminder,
                        "", id, reminderId
                    )
                    notification.toString()
                    notificationUtils.showNotification(
                        context, notification, id, channelID,
                        channelName!!
                    )
                }
            } catch (ex: Exception) {
                // The exception is swallowed, and control moves on to the finally block.
                ex.message
            } finally {
                // The next reminder is scheduled whether or not this one could be shown
                lastScheduledDate.toString()
                // The values are passed on exactly as read, nulls included, so the manager
                // receives the same inputs this alarm had.
                reminderAlarmManager.reschedule(
                    channelID, channelName, notificationClass, reminder, reminderId,
                    lastScheduledDate
                )
            }

        }
    }
}
