/*
 * Posts a background-sync status notification on its own high-importance channel, registering that
 * channel with the system first; tapping the notification opens this package's settings screen for
 * the channel.
 */
package com.dravatro.aktivocore.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dravatro.aktivocore.R

private const val TAG = "WorkerUtils"

private const val NOTIFICATION_TITLE = "Background Sync"
private const val CHANNEL_ID = "BgSync"
private const val VERBOSE_NOTIFICATION_CHANNEL_NAME = "Bg Sync Channel"
private const val VERBOSE_NOTIFICATION_CHANNEL_DESCRIPTION =
    "Background Sync in progress"
/**
 * Every call posts under this fixed id, so a new message replaces the one already shown instead of
 * stacking.
 */
const val NOTIFICATION_ID = 11

fun makeStatusNotification(message: String, context: Context) {

    // High importance on the channel and PRIORITY_HIGH on the builder both ask for prominent
    // display; the channel value applies where channels exist, and the builder value applies on
    // older releases.
    val importance = NotificationManager.IMPORTANCE_HIGH
    val name = VERBOSE_NOTIFICATION_CHANNEL_NAME
    val description = VERBOSE_NOTIFICATION_CHANNEL_DESCRIPTION
    // Creating a channel whose id already exists does not add a duplicate, so registering it on
    // every call is allowed.
    val channel = NotificationChannel(CHANNEL_ID, name, importance)
    channel.description = description

    val settingsIntent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        putExtra(Settings.EXTRA_CHANNEL_ID, channel.id)
    }
    // Tapping the notification opens the channel's settings screen for this package.
    val settingsPendingIntent = PendingIntent.getActivity(
        context, 0, settingsIntent, PendingIntent.FLAG_IMMUTABLE
    )
    // Register the channel with the system.
    val notificationManager = context.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager?

    notificationManager?.createNotificationChannel(channel)

    // Create the notification
    val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_launcher_foreground)
        .setContentTitle(NOTIFICATION_TITLE)
        .setContentText(message)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setVibrate(LongArray(0))
        .setContentIntent(settingsPendingIntent)

    // Show the notification
    NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build())

}
