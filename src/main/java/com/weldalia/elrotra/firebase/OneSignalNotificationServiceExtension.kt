/*
 * Intercepts each OneSignal push and posts it as the app's own notification.
 * onNotificationReceived passes the push and its context to initialNotification. That method
 * builds a notification whose tap opens StarterScreenActivity, carrying the url from the push's
 * additional data when that data parses. OneSignal is told to skip its default display only after
 * posting succeeds.
 */
package com.weldalia.elrotra.firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.galvara.core.model.OneSignalPayload
import com.galvara.core.model.OneSignalPayloadConverter
import com.galvara.core.model.exception.SerializationException
import com.weldalia.elrotra.R
import com.weldalia.elrotra.view.splashscreen.StarterScreenActivity
import logging.Logger as CrashReporter
import logging.Logger
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension

/**
 * OneSignal NotificationServiceExtension
 * Shows each received OneSignal notification as a local notification
 * on channel com.galvara.broadcast and prevents the default display.
 */
@Keep
class OneSignalNotificationServiceExtension : INotificationServiceExtension {
    /**
     * Refers to the same Logger object used directly below, imported under a second name.
     */
    private val mCrashReporter: CrashReporter = Logger

    companion object {
        const val GROUP_KEY_MARKETING = "com.galvara.marketing"
        const val ONE_SIGNAL_PUSH_LOG = "OneSignalService"
        /**
         * Used as both the notification id and the PendingIntent request code. Since every push is
         * posted under this one id, each new push replaces the one already shown instead of
         * stacking.
         */
        const val SUMMARY_ID = 1
        const val CHANNEL_ID = "com.galvara.broadcast"
        const val CHANNEL_NAME = "Broadcast Notification"
    }

    private fun initialNotification(notification: INotification, context: Context) {
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_notification_icon)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setContentTitle(notification.title ?: "")
            .setContentText(notification.body ?: "")
            .apply {
                val intent = Intent(context, StarterScreenActivity::class.java)
                try {
                    // Only the payload's url is forwarded, under "deeplink-payload". If
                    // deserializing throws, the error is reported and the intent still opens the
                    // starter screen, just without that extra.
                    if (notification.additionalData != null) {
                        val notificationPayload: OneSignalPayload = OneSignalPayloadConverter
                            .deserialize(notification.additionalData.toString())
                        intent.putExtra("deeplink-payload", notificationPayload.url)
                    }
                } catch (e: SerializationException) {
                    e.printStackTrace()
                    mCrashReporter.report(e)
                }
                // NEW_TASK is required to start an activity from a non-activity context.
                // CLEAR_TASK makes the starter screen the root of a fresh task.
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Because the request code never changes, FLAG_UPDATE_CURRENT overwrites the
                // extras of any earlier pending intent with this push's deeplink. FLAG_IMMUTABLE
                // is needed when targeting Android 12 and later.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    SUMMARY_ID,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                setContentIntent(pendingIntent)
                setAutoCancel(true)
                priority = NotificationCompat.PRIORITY_HIGH
                setStyle(
                    NotificationCompat.DecoratedCustomViewStyle()
                )
                setGroup(GROUP_KEY_MARKETING)
                setGroupSummary(true)
                // The FOREGROUND_SERVICE_IMMEDIATE behaviour is only set on Android 12 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    foregroundServiceBehavior = NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE
                }
            }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(SUMMARY_ID, notificationBuilder.build())
    }

    override fun onNotificationReceived(event: INotificationReceivedEvent) {
        try {
            // If building or posting throws, preventDefault is skipped, so OneSignal still shows
            // its own notification. Only the error's message is logged.
            initialNotification(event.notification, event.context)
            event.preventDefault(true)
        } catch (error: Exception) {
            Logger.tag(ONE_SIGNAL_PUSH_LOG).e(error.message.toString())
        }
    }
}
