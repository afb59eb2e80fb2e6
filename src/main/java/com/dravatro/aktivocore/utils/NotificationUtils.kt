/*
 * Builds reminder notifications and posts them. getNotification makes a Notification whose tap
 * launches the activity class given by name, carrying the reminder id as an extra.
 * showNotification then makes sure the channel exists and posts the notification. Both calls must
 * use the same channel id, because on Android 8.0 and later a notification is shown only once its
 * channel has been created.
 */
package com.dravatro.aktivocore.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dravatro.aktivocore.data.models.reminder.Reminder
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl

/**
 * Builds and posts reminder notifications. Tapping one opens the host app's activity named by
 * the reminder alarm.
 */
class NotificationUtils(context: Context) {
    /**
     * Supplies the small icon resource for every notification built here.
     */
    private val localRepository = LocalRepositoryImpl(context)

    fun getNotification(
        context: Context,
        channelId: String,
        className: String,
        reminder: Reminder,
        subText: String,
        notificationId: Int,
        reminderId: Int
    ): Notification {
        // The class name is resolved inside context's own package, and the opened activity reads
        // the reminder id under the key notification_type_key.
        val intent = Intent().setClassName(context, className)
            .putExtra("notification_type_key", reminderId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // notificationId is the request code, so each id gets its own PendingIntent. Reusing an id
        // overwrites the earlier intent's extras because of FLAG_UPDATE_CURRENT, and
        // FLAG_IMMUTABLE keeps the intent fixed for whoever fires it.
        val pendingIntent = PendingIntent.getActivity(
            context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Sub text is set only when non-empty, and auto-cancel removes the notification once it is
        // tapped.
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(localRepository.getReminderNotificationForSmallIcon())
            .setContentTitle(reminder.reminderTitle)
            .setContentText(reminder.reminderDescription)
            .apply { if (subText.isNotEmpty()) setSubText(subText) }
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
    }

    fun showNotification(
        context: Context,
        notification: Notification,
        notificationId: Int,
        channelId: String,
        channelName: String
    ) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps that channel's importance, so
            // repeating this on every post does not reset user settings.
            manager.createNotificationChannel(
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Posting again with the same notificationId replaces the visible notification instead of
        // adding another.
        manager.notify(notificationId, notification)
    }
}
