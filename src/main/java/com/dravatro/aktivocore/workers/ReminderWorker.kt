/*
 * Posts a reminder notification from a JSON-encoded Reminder in the work input, then schedules the
 * next occurrence of the same reminder. doWork reads the channel, target activity and style type
 * from the input data, builds a notification whose tap launches that activity, and posts it on a
 * high-importance channel. Whether posting succeeds or fails, a one-second delayed task calls
 * reschedule with the same input data. reschedule computes the next alarm time with
 * ReminderUtilities and stores its date as lastScheduledDate. It then enqueues a unique one-time
 * request named after the reminder, unless that date was the last one scheduled.
 */
package com.dravatro.aktivocore.workers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dravatro.aktivocore.R
import com.dravatro.aktivocore.data.models.reminder.Reminder
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.utils.ReminderUtilities
import com.dravatro.aktivocore.utils.image.BitmapUtility
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ReminderWorker(
    private val context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams) {
    /**
     * Decodes the drawable whose resource id the repository stores for the reminder small icon
     * into a bitmap.
     */
    private fun getLargeIcon(localRepository: LocalRepository): Bitmap {
        return BitmapFactory.decodeResource(
            context.resources,
            localRepository.getReminderNotificationForSmallIcon(),
        )
    }

    private fun getNotification(
        context: Context,
        notificationChannelId: String,
        notificationClassPath: String,
        notificationTitle: String?,
        notificationMessage: String?,
        thumbnailImageUrl: String?,
        notificationID: Int,
        notificationType: Int,
    ): Notification {
        val localRepository = LocalRepositoryImpl(context)
        // The explicit component combines the app's own package with the class path from the
        // input; CLEAR_TOP brings an existing instance of that activity forward and closes the
        // activities above it.
        val notificationIntent =
            Intent(Intent.ACTION_MAIN).apply {
                setComponent(ComponentName(context.packageName, notificationClassPath))
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        var pendingIntentFlag = PendingIntent.FLAG_ONE_SHOT

        // FLAG_ONE_SHOT lets the tap intent fire once; FLAG_IMMUTABLE is added only on M and
        // later, where the flag exists.
        pendingIntentFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT
            }
        // The notification id doubles as the request code, so each posted reminder gets its own
        // PendingIntent rather than sharing one with an earlier reminder.
        val contentIntent =
            PendingIntent.getActivity(context, notificationID, notificationIntent, pendingIntentFlag)
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // A null title falls back to the app name and a null message to an empty string;
        // auto-cancel removes the notification once it is tapped.
        val notificationBuilder =
            NotificationCompat.Builder(context, notificationChannelId)
                .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
                .setSmallIcon(localRepository.getReminderNotificationForSmallIcon())
                .setColorized(true)
                .setContentTitle(
                    notificationTitle ?: context.getString(R.string.app_name),
                ).setContentText(
                    notificationMessage ?: "",
                ).setAutoCancel(true)
                .setSound(alarmSound).setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX).setVibrate(longArrayOf(0))
        // Without a thumbnail URL the notification is returned as built, with no large icon and no
        // expanded style.
        if (thumbnailImageUrl == null || thumbnailImageUrl.isEmpty()) {
            return notificationBuilder.build()
        }
        // The image is downloaded and cropped on the worker's background thread; if
        // getBitmapFromURL returns null, no large icon is set.
        val notificationIcon =
            BitmapUtility.getBitmapFromURL(thumbnailImageUrl)?.let {
                BitmapUtility.getCroppedBitmap(it)
            }

        if (notificationIcon != null) {
            notificationBuilder.setLargeIcon(notificationIcon)
        }
        // Type 0 expands to the full message text and type 1 to the downloaded picture when one
        // was loaded; any other value keeps the default layout.
        when (notificationType) {
            // normal notification
            0 -> {
                notificationBuilder.setStyle(
                    NotificationCompat.BigTextStyle().bigText(notificationMessage),
                )
            }
            // expandable big picture notification
            1 -> {
                if (notificationIcon != null) {
                    notificationBuilder.setStyle(
                        NotificationCompat.BigPictureStyle().bigPicture(notificationIcon),
                    )
                }
            }
        }
        return notificationBuilder.build()
    }

    private fun showNotification(
        context: Context,
        notification: Notification,
        notificationID: Int,
        notificationChannelId: String,
        notificationChannelName: String,
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // High importance allows heads-up display; once a channel id exists, registering it again
        // does not change its importance.
        val notificationChannel =
            NotificationChannel(
                notificationChannelId,
                notificationChannelName,
                NotificationManager.IMPORTANCE_HIGH,
            )

        notificationChannel.setShowBadge(true)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        notificationManager.createNotificationChannel(notificationChannel)

        notificationManager.notify(
            notificationID,
            notification,
        )
        notificationManager.notify(
            notificationID,
            notification,
        )
    }

    override fun doWork(): Result {
        // The millisecond clock is truncated to Int, so the id can be negative, but runs at
        // different milliseconds get different ids and their notifications do not replace one
        // another.
        val notificationId = System.currentTimeMillis().toInt()
        val notificationChannelId = inputData.getString("notification_channel_id")
        val notificationChannelName = inputData.getString("notification_channel_name")
        val notificationClassName = inputData.getString("notification_class_name_key")
        // A null reminder skips posting but still returns success and still reaches the
        // rescheduling step, which then does nothing.
        val reminder = GsonFactory.getGson()?.fromJson(inputData.getString("reminder"), Reminder::class.java)
        val notificationType = inputData.getInt("notification_type_key", 0)
        return try {
            if (reminder != null) {
                // The !! on channel id, class name and channel name throw when the input lacks
                // them, and the catch below turns that into Result.failure(). An empty thumbnail
                // URL is passed, so getNotification returns the plain notification.
                val notification =
                    getNotification(
                        context,
                        notificationChannelId!!,
                        notificationClassName!!,
                        reminder.reminderTitle,
                        reminder.reminderDescription,
                        "",
                        notificationId,
                        notificationType = notificationType,
                    )
                showNotification(
                    context,
                    notification,
                    notificationId,
                    notificationChannelId,
                    notificationChannelName!!,
                )
            }
            Result.success()
        } catch (ex: Exception) {
            ex.message

            Result.failure()
        } finally {
            // Rescheduling sits in finally, so it happens after success and failure alike, about a
            // second after doWork returns. shutdown does not drop the pending task, because a
            // ScheduledThreadPoolExecutor runs already-delayed tasks after shutdown by default;
            // the thread then ends.
            val executor = Executors.newSingleThreadScheduledExecutor()
            executor.schedule(
                Runnable {
                    reschedule(context, inputData)
                },
                1,
                TimeUnit.SECONDS,
            )
            executor.shutdown()
        }
    }

    companion object {
        private const val TAG = "ReminderWorker"

        /* Schedules the next run of the reminder unless it is already scheduled for the same date */
        fun reschedule(context: Context, data: Data) {
            val reminder = GsonFactory.getGson()?.fromJson(data.getString("reminder"), Reminder::class.java)
            var lastScheduledDate: LocalDate? = null
            // lastScheduledDate is absent until this method has queued a run; when present it is
            // parsed in the ISO yyyy-MM-dd form.
            if (data.getString("lastScheduledDate") != null) {
                lastScheduledDate = LocalDate.parse(data.getString("lastScheduledDate"), DateTimeFormatter.ISO_LOCAL_DATE)
            }
            if (reminder != null) {
                val timeTillTriggerNextAlarm = ReminderUtilities().getAlarmDateTime(reminder)
                // Delay until the next alarm in whole seconds; for example, an alarm 90 minutes
                // away gives 5400 seconds.
                val timeInSecondsToGo = Duration.between(LocalDateTime.now(), timeTillTriggerNextAlarm)
                val inputData =
                    Data.Builder().apply {
                        // Copies every input value, then overwrites lastScheduledDate with the
                        // date of the alarm being queued. LocalDate.toString yields the ISO form
                        // the parse above expects.
                        putAll(data)
                        putString("lastScheduledDate", timeTillTriggerNextAlarm.toLocalDate().toString())
                    }
                // Skips enqueueing when the computed alarm falls on the date already recorded as
                // last scheduled, so recomputing the same day queues no duplicate.
                if (lastScheduledDate != timeTillTriggerNextAlarm.toLocalDate()) {
                    val oneTimeWorkRequest =
                        OneTimeWorkRequest.Builder(ReminderWorker::class.java).setInitialDelay(timeInSecondsToGo.seconds, TimeUnit.SECONDS).setInputData(inputData.build())
                            .addTag("reminderWorkerTag").build()
                    // Unique work keyed by reminderName with REPLACE: a pending request for the
                    // same reminder is replaced, so at most one stays queued per name.
                    WorkManager.getInstance(context).enqueueUniqueWork(reminder.reminderName, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
                }
            }
        }
    }
}
