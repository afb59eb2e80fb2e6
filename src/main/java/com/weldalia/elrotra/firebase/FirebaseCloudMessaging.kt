/*
 * Turns Firebase Cloud Messaging callbacks into a system notification and a token upload. Incoming
 * data messages become one notification that opens StarterScreenActivity, and refreshed tokens are
 * handed to FcmTokenViewModel. onMessageReceived guards showNotification. showNotification logs
 * the payload, builds a Notification model from it, and attaches either the payload's url or that
 * model as an extra on the launch intent. onNewToken starts the upload in the view model's
 * coroutine scope and then calls the superclass.
 */
package com.weldalia.elrotra.firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galvara.core.model.notification.Notification
import com.galvara.core.model.notification.NotificationData
import com.weldalia.elrotra.R
import com.weldalia.elrotra.view.splashscreen.StarterScreenActivity
import extensions.isNotNullOrEmpty
import kotlinx.coroutines.launch
import logging.Logger

class FirebaseCloudMessaging: FirebaseMessagingService() {

    /**
     * Created on first use by onNewToken; SYNCHRONIZED ensures a single instance even if several
     * threads reach it at once.
     */
    private val tokenViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FcmTokenViewModel()
    }

    private fun showNotification(message: RemoteMessage) {
        Logger.log("messageId: ${message.messageId}")

        // Messages whose "custom" entry contains the quoted token i are dropped before any logging
        // or display. A missing "custom" entry yields null, so the comparison is false and
        // processing continues.
        if (message.data["custom"]?.contains("\"i\"")== true) {
            return
        }

        message.data.forEach {
            Logger.log("[${it.key}]: ${it.value}")
        }

        val data = message.data

        // A missing id, title or body becomes an empty string; createdAt is the sent time in epoch
        // milliseconds as text.
        val notificationApp = Notification(
            notificationId = message.messageId ?: "",
            title = message.notification?.title ?: "",
            body = message.notification?.body ?: "",
            isRead = false,
            createdAt = message.sentTime.toString(),
            notificationData = NotificationData.fromMap(data)
        )

        val channelId = "com.galvara.general"
        val notificationBuilder = NotificationCompat.Builder(
            this,
            channelId
        ).apply {
            setSmallIcon(R.drawable.ic_notification)
            setColor(ContextCompat.getColor(applicationContext, R.color.buttonRed))
            setContentTitle(message.notification?.title)
            setContentText(message.notification?.body)

            // Redirect to open url if data url is not empty, if empty it will redirect to starter activity as usual.
            val intent =
                Intent(this@FirebaseCloudMessaging, StarterScreenActivity::class.java).also {
                    // Only one extra is set: a non-empty url takes precedence, so the Notification
                    // model is attached only when no url is present.
                    if (data["url"].isNotNullOrEmpty()) {
                        it.putExtra("fcm-notification-payload", data["url"].toString())
                    } else {
                        it.putExtra("notification-payload", notificationApp)
                    }
                    it.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, whose extras are overwritten by the latest message.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                this@FirebaseCloudMessaging,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            setContentIntent(pendingIntent)
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setStyle(NotificationCompat.DecoratedCustomViewStyle())

            //Group the notification
            setGroup(channelId)
            setGroupSummary(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            }
        }

        val notification = notificationBuilder.build()
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // With a constant id, each new notification replaces the one already shown instead of
        // stacking.
        val notificationId = 0

        notificationManager.notify(notificationId, notification)

    }

    override fun onMessageReceived(message: RemoteMessage) {
        try {
            // Messages with an empty data map, such as notification-only ones, are ignored here.
            if (message.data.isNotEmpty()) {
                showNotification(message)
            }
        } catch (ex: Exception) {
            // Any failure while building or posting is logged under the FCM tag and swallowed, so
            // the callback returns normally.
            Logger.tag("FCM")
            Logger.log(ex.message.toString())
        }
    }

    override fun onNewToken(token: String) {
        val viewModel = tokenViewModel
        // The upload runs asynchronously; this method returns without waiting for it.
        viewModel.viewModelScope.launch {
            viewModel.uploadFcmToken(token)
        }
        super.onNewToken(token)
    }

}
