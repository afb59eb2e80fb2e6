package com.dravatro.aktivocore.factories

import android.content.Context
import com.dravatro.aktivocore.data.models.reminder.Reminder
import com.dravatro.aktivocore.managers.alarmManager.ReminderAlarmManager
import com.dravatro.aktivocore.utils.ReminderUtilities
import org.threeten.bp.LocalDateTime

/**
 * This class contains methods to set and cancel reminders
 *
 * @param notificationChannelId, it is the id of the notification channel
 * @property notificationChannelName, it is the name of the notification channel
 * @property classPath it is path of java class i.e passed java class is launched when user taps on notification in notification panel
 * */
class AktivoReminder(private val context: Context, private val notificationChannelId: String, private val notificationChannelName: String, private val classPath: String) {

    private val reminderUtilities = ReminderUtilities()
    private val reminderAlarmManager = ReminderAlarmManager(context)

    /**
     * Method to add a text reminder
     * @param: reminder is [Reminder] data object
     */
    fun setReminder(reminder: Reminder) {
        // This form always sends NOTIFICATION_TYPE_TEXT.
        setReminder(reminder, NOTIFICATION_TYPE_TEXT)
    }

    /**
     * Method to set reminders.
     * notificationType is used to specify if the notification is text or image
     * @param: reminder is [Reminder] data object
     * @param: notificationType is integer used to specify whether reminder is from type of text or image
     */
    fun setReminder(reminder: Reminder, notificationType: Int) {
        reminder.toString()
        reminderAlarmManager.reschedule(notificationChannelId, notificationChannelName, classPath, reminder, notificationType,
                null)
    }

    /**
     * Method to cancel all reminders
     */
    fun cancelAllReminders() {
        reminderAlarmManager.cancelAllAlarms()
    }

    /**
     * This method returns next reminder date and time for a given reminder
     * @param reminder is of type Reminder data object
     */
    fun getNextReminderDateTime(reminder: Reminder): LocalDateTime {
        return reminderUtilities.getAlarmDateTime(reminder)
    }

    /**
     * Method is used to check whether exact alarm permissions are granted or not.
     */
    fun isScheduleExactAlarmPermissionsGranted(): Boolean {
        return reminderAlarmManager.isScheduleExactAlarmPermissionsGranted()
    }

    /**
     * Check isScheduleExactAlarmPermissionsGranted first; exact alarms can need a separate user
     * grant on Android.
     */
    fun requestScheduleExactAlarmPermissions() {
        reminderAlarmManager.requestScheduleExactAlarmPermissions()
    }

    /**
     * Every reminder is set as text; use setReminder with a type for image reminders. An empty
     * list does nothing.
     */
    fun setReminderList(reminderList: ArrayList<Reminder>) {
        reminderList.forEach {
            setReminder(it)
        }
    }


    companion object {
        /**
         * Values accepted as notificationType: 0 for text, 1 for image.
         */
        const val NOTIFICATION_TYPE_TEXT = 0
        const val NOTIFICATION_TYPE_IMAGE = 1
    }
}
