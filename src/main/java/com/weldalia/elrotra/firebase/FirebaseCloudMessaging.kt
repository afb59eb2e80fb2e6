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
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.notification.DoctorProfile
import com.galvara.core.model.notification.Notification
import com.galvara.core.model.notification.NotificationData
import com.weldalia.elrotra.R
import com.weldalia.elrotra.view.splashscreen.StarterScreenActivity
import extensions.isNotNullOrEmpty
import kotlinx.coroutines.launch
import logging.Logger
import app.home2.FcmTokenUploader

class FirebaseCloudMessaging: FirebaseMessagingService() {

    /**
     * The uploader is created at most once per service instance, and only when a token arrives.
     * SYNCHRONIZED guards against callbacks on different threads.
     */
    private val tokenViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FcmTokenUploader()
    }

    private fun showNotification(message: RemoteMessage) {
        Logger.log("messageId: ${message.messageId}")

        // This is a plain substring test on the raw "custom" string, not a JSON parse. Any
        // occurrence of the quoted text "i" skips the message, and it is never shown.
        if (message.data["custom"]?.contains("\"i\"")== true) {
            return
        }

        message.data.forEach {
            Logger.log("[${it.key}]: ${it.value}")
        }

        val data = message.data

        // A missing messageId gives an empty id. The date is the sent time in epoch milliseconds,
        // written as a decimal string.
        val notificationApp = Notification(
            id = message.messageId ?: "",
            title = message.notification?.title ?: "",
            body = message.notification?.body ?: "",
            isReaded = false,
            date = message.sentTime.toString(),
            type = when (message.data["__type"]) {
                NotificationData.NotificationType.CONSULTATION_CREATED.type -> {
                    NotificationData.ConsultationCreated(
                        orderNumber = data["orderNumber"].toString(),
                        doctorProfile = DoctorProfile(
                            data["doctorUSID"].toString(),
                            data["doctorImageUrl"].toString(),
                            data["doctorName"].toString(),
                            data["doctorSpecialty"].toString()
                        ),
                        bookingStartTime = data["bookingStartTime"]?.toLongOrNull() ?: -1
                    )
                }
                NotificationData.NotificationType.CONSULTATION_CREATED_V2.type -> {
                    NotificationData.ConsultationCreatedV2(
                        bookingId = data["bookingId"].toString(),
                        doctorProfile = DoctorProfile(
                            data["doctorUSID"].toString(),
                            data["doctorImageUrl"].toString(),
                            data["doctorName"].toString(),
                            data["doctorSpecialty"].toString()
                        ),
                        bookingStartTime = data["bookingStartTime"]?.toLongOrNull() ?: -1
                    )
                }
                NotificationData.NotificationType.CONSULTATION_REMINDER.type -> {
                    NotificationData.ConsultationReminder(
                        orderNumber = data["orderNumber"].toString(),
                        doctorProfile = DoctorProfile(
                            data["doctorUSID"].toString(),
                            data["doctorImageUrl"].toString(),
                            data["doctorName"].toString(),
                            data["doctorSpecialty"].toString()
                        ),
                        bookingStartTime = data["bookingStartTime"]?.toLongOrNull() ?: -1
                    )
                }
                NotificationData.NotificationType.CONSULTATION_REMINDER_V2.type -> {
                    NotificationData.ConsultationReminderV2(
                        bookingId = data["bookingId"].toString(),
                        doctorProfile = DoctorProfile(
                            data["doctorUSID"].toString(),
                            data["doctorImageUrl"].toString(),
                            data["doctorName"].toString(),
                            data["doctorSpecialty"].toString()
                        ),
                        bookingStartTime = data["bookingStartTime"]?.toLongOrNull() ?: -1
                    )
                }
                NotificationData.NotificationType.CONSULTATION_REACHED.type -> {
                    NotificationData.ConsultationReached(
                        bookingId = data["bookingId"].toString(),
                        bookingStartTime = data["bookingStartTime"]?.toLongOrNull() ?: -1,
                        bookingEndTime = data["bookingEndTime"]?.toLongOrNull() ?: -1,
                        consultationChannel = when(data["consultationChannel"]) {
                            ConsultationType.CHAT.type -> ConsultationType.CHAT
                            ConsultationType.VOICE.type -> ConsultationType.VOICE
                            ConsultationType.VIDEO.type -> ConsultationType.VIDEO
                            else -> ConsultationType.CHAT
                        },
                        doctorProfile = DoctorProfile(
                            data["doctorUSID"].toString(),
                            data["doctorImageUrl"].toString(),
                            data["doctorName"].toString(),
                            data["doctorSpecialty"].toString()
                        )
                    )
                }
                NotificationData.NotificationType.DOCTOR_PRESCRIBED.type -> {
                    NotificationData.DoctorPrescribed(
                        orderNumber = data["orderNumber"].toString(),
                        prescriptionExpiredAt = data["prescriptionExpiredAt"]?.toLongOrNull() ?: -1
                    )
                }
                NotificationData.NotificationType.DOCTOR_PRESCRIBED_V2.type -> {
                    NotificationData.DoctorPrescribedV2(
                        bookingId = data["bookingId"].toString(),
                        prescriptionExpiredAt = data["prescriptionExpiredAt"]?.toLongOrNull() ?: -1
                    )
                }
                NotificationData.NotificationType.DELIVERY_UPDATED.type -> {
                    NotificationData.DeliveryUpdated(
                        orderNumber = data["orderNumber"].toString(),
                        createdAt = data["createdAt"]?.toLong() ?: 0
                    )
                }
                NotificationData.NotificationType.WELLNESS_CONSULTATION_REQUESTED.type -> {
                    NotificationData.WellnessConsultationRequested(
                        urlEncoded = data["urlEncoded"].toString(),
                        isAuthenticationRequired = data["isAuthenticationRequired"].toBoolean()
                    )
                }
                NotificationData.NotificationType.IN_APP_WEB_LINK.type -> {
                    NotificationData.InAppWebLink(
                        urlEncoded = data["urlEncoded"].toString(),
                        isAuthenticationRequired = data["isAuthenticationRequired"].toBoolean()
                    )
                }
                NotificationData.NotificationType.FOLLOW_UP_CONFIRMATION.type -> {
                    NotificationData.FollowUpConfirmAppointment(
                        urlEncoded = data["urlEncoded"].toString(),
                        doctorProfile = DoctorProfile(
                            data["doctorUSID"].toString(),
                            data["doctorImageUrl"].toString(),
                            data["doctorName"].toString(),
                            data["doctorSpecialty"].toString()
                        ),
                        followUpId = data["followUpId"].toString(),
                        bookingStartTime = data["bookingStartTime"]?.toLongOrNull() ?: -1,
                        isAuthenticationRequired = data["isAuthenticationRequired"].toBoolean()
                    )
                }
                NotificationData.NotificationType.FOLLOW_UP_PAYMENT.type -> {
                    NotificationData.FollowUpPayAppointment(
                        doctorProfile = DoctorProfile(
                            data["doctorUSID"].toString(),
                            data["doctorImageUrl"].toString(),
                            data["doctorName"].toString(),
                            data["doctorSpecialty"].toString()
                        ),
                        bookingId = data["bookingId"].toString(),
                        bookingStartTime = data["bookingStartTime"]?.toLongOrNull() ?: -1
                    )
                }
                NotificationData.NotificationType.FOLLOW_UP_NOTIFY_CONFIRM.type -> {
                    NotificationData.FollowUpNotifyConfirm(
                        followUpId = data["followUpId"].toString()
                    )
                }
                NotificationData.NotificationType.FOLLOW_UP_EXPIRED.type -> {
                    NotificationData.FollowUpExpired(
                        followUpId = data["followUpId"].toString()
                    )
                }
                NotificationData.NotificationType.DELIVERY_SUCCESS.type -> {
                    NotificationData.DeliverySuccess(
                        orderNumber = data["orderNumber"].toString(),
                        createdAt = data["createdAt"]?.toLong() ?: 0
                    )
                }
                NotificationData.NotificationType.REFUND_COVERAGE.type -> {
                    // A missing or non-numeric amount becomes 0.0.
                    NotificationData.RefundCoverage(
                        ackRefKey = data["ackRefKey"].toString(),
                        refundAmount = data["refundAmount"]?.toDoubleOrNull() ?: .0
                    )
                }
                NotificationData.NotificationType.INFORM.type -> {
                    NotificationData.Inform()
                }
                NotificationData.NotificationType.APPROVED_CART.type -> {
                    NotificationData.ApprovedCart(
                        key = data["refKey"].toString()
                    )
                }
                NotificationData.NotificationType.REJECTED_CART.type -> {
                    NotificationData.RejectedCart(
                        key = data["refKey"].toString()
                    )
                }
                else -> {
                    // An unknown or missing "__type" still produces a notification, just with no
                    // typed data.
                    NotificationData.Unspecified
                }
            }
        )

        // On Android 8 and later, the system does not show a notification unless a channel with
        // this id has been created. The id also serves as the group key below.
        val channelId = "com.galvara.general"
        val notificationBuilder = NotificationCompat.Builder(
            this,
            channelId
        ).apply {
            setSmallIcon(R.drawable.ic_notification)
            setColor(ContextCompat.getColor(applicationContext, R.color.buttonRed))
            // When the message has no notification block, the title and text are null and the
            // notification shows none.
            setContentTitle(message.notification?.title)
            setContentText(message.notification?.body)

            // Redirect to open url if data url is not empty, if empty it will redirect to starter activity as usual.
            val intent =
                Intent(this@FirebaseCloudMessaging, StarterScreenActivity::class.java).also {
                    // A non-empty "url" takes precedence. In that case the parsed notificationApp
                    // is not attached, so the activity receives only one of the two extras.
                    if (data["url"].isNotNullOrEmpty()) {
                        it.putExtra("fcm-notification-payload", data["url"].toString())
                    } else {
                        it.putExtra("notification-payload", notificationApp)
                    }
                    // NEW_TASK is required to start an activity from a service context. CLEAR_TASK
                    // removes the existing task, so StarterScreenActivity becomes its root.
                    it.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, so each new message replaces the extras of the earlier one.
            // FLAG_IMMUTABLE is needed because Android 12 and later require a mutability flag.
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
            // Every message is posted as the summary of its own group under the same fixed id.
            setGroupSummary(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            }
        }

        val notification = notificationBuilder.build()
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // The id is always 0, so each message replaces the notification already shown instead of
        // stacking beside it.
        val notificationId = 0

        notificationManager.notify(notificationId, notification)

    }

    override fun onMessageReceived(message: RemoteMessage) {
        try {
            // Messages with an empty data map are ignored here, even if they carry a notification
            // title or body.
            if (message.data.isNotEmpty()) {
                showNotification(message)
            }
        } catch (ex: Exception) {
            Logger.tag("FCM")
            Logger.log(ex.message.toString())
        }
    }

    override fun onNewToken(token: String) {
        val viewModel = tokenViewModel
        // The upload runs in a coroutine, so onNewToken returns before the upload has finished.
        viewModel.viewModelScope.launch {
            viewModel.uploadFcmToken(token)
        }
        super.onNewToken(token)
    }

}
