/*
 * Runs a fitness data sync as a WorkManager coroutine worker in the foreground, then reports the
 * outcome to the ELK logging service. doWork first reads the stored personalization JSON. If the
 * mutation worker flag there is off, it logs that and finishes without syncing. Otherwise it
 * registers the "sync" notification channel and builds a notification from the personalization's
 * title, description and channel name. It then promotes the worker to the foreground and suspends
 * on the Rx sync, whose callbacks log the result and resume the coroutine; a flag they set decides
 * between success and retry.
 */
package com.dravatro.aktivocore.workers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.dravatro.aktivocore.controllers.FitManagerController
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.managers.AktivoCoreElkManager
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivoelk.managers.ElkManager
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fixed id shared by the foreground notification and the cancel call in doWork, so the cancel
 * removes the notification this worker posted.
 */
private const val BG_NOTIFICATION_ID = 41001

class BgSyncWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    companion object {
        /**
         * Channel id used both when registering the channel and when building the notification;
         * the two must match for the notification to land in the configured channel.
         */
        private const val CHANNEL_ID = "sync"
    }

    /**
     * Registers the channel under CHANNEL_ID with the given display name and returns it. It is
     * constructed with IMPORTANCE_NONE and raised to IMPORTANCE_LOW before registration, so the
     * registered channel is low importance, and VISIBILITY_PRIVATE hides the content on the lock
     * screen.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
        manager: NotificationManager,
        channelName: String,
    ): NotificationChannel {
        val channel =
            NotificationChannel(
                CHANNEL_ID,
                channelName,
                NotificationManager.IMPORTANCE_NONE,
            )
        channel.importance = NotificationManager.IMPORTANCE_LOW
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        manager.createNotificationChannel(channel)

        return channel
    }


    /**
     * Description: This method is reponsible for returning persisted personalization json from local db
     * @param localRepository
     */

    private fun getPersonalization(localRepository: LocalRepository): Personalizations {
        var personalizations: Personalizations? = null
        val personalization = localRepository.getPersonalizations()
        // Gson returns null for null or empty JSON input; the fallback below turns that into a
        // default Personalizations, so callers never receive null.
        personalizations = GsonFactory.getGson().fromJson(
            personalization,
            Personalizations::class.java
        )
        if (personalizations == null) personalizations = Personalizations()
        return personalizations
    }

    /**
     * Description : This method is used for sending log messages to AktivoElk Manager
     *
     * @param localRepository
     * @param status
     * @param isWorkerEnabled
     */


    internal fun sendElkLogMessage(
        localRepository: LocalRepository,
        status: Boolean,
        isWorkerEnabled: Boolean,
    ) {
        // Builds one log line and sends it as a single-entry bulk ELK upload. With status true the
        // line reads like "UserId: <id> : background sync done successfully,  timestamp: <date> bg
        // sync status: Success"; with false it says failed and Failure.
        val aktivoCoreElkManager = AktivoCoreElkManager(applicationContext)
        val eLKManager: ElkManager = aktivoCoreElkManager.elkManager
        val listMessages: MutableList<String> = ArrayList()
        val logStringBuilder = StringBuilder()
        var bgSyncStatusMsg = "Failure"
        val msg: String = if (status) {
            bgSyncStatusMsg = "Success"
            " : background sync done successfully, "
        } else {
            " : background sync failed, "
        }
        val timeStamp = Date().toString()
        logStringBuilder.apply {
            append("UserId: ")
            append(localRepository.getUserId())
            append(msg)
            append(" timestamp: ")
            append(timeStamp)
            append(" bg sync status: ")
            append(bgSyncStatusMsg)
            // When the worker is disabled, the status text is discarded and replaced by a line
            // with only the user, timestamp and disabled state, so status has no effect in that
            // case.
            if (!isWorkerEnabled) {
                setLength(0)
                delete(0, length)
                append("UserId: ")
                append(localRepository.getUserId())
                append(" timestamp: ")
                append(timeStamp)
                append(" Background sync worker disabled from personalization API")
            }
        }
        var logMessage = logStringBuilder.toString()

        listMessages.add(logMessage)

        // The upload runs on the io scheduler and this method returns before it finishes; an
        // upload error is only printed, never reported to the caller or to WorkManager.
        eLKManager.logBulkData(aktivoCoreElkManager.getElkLogList(listMessages))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * Description:Used for initiating sync in the background
     *
     * @return work result success, or retry when the sync fails
     */
    override suspend fun doWork(): Result {
        var isCurrentJobFailed = false

        val localRepository = LocalRepositoryImpl(applicationContext)
        // Missing personalization falls back to defaults, whose notification fields then supply
        // the title, description and channel name below.
        val personalizations = getPersonalization(localRepository)
        val iconId = localRepository.getBgNotificationIconId()
        val notificationTitle =
            personalizations.androidFilter.bgNotificationConfig.notificationTitle
        val notificationDescription =
            personalizations.androidFilter.bgNotificationConfig.notificationDescription
        val notificationChannelName =
            personalizations.androidFilter.bgNotificationConfig.notificationChannelName

        // Disabled worker: log the disabled state and report success, so WorkManager does not
        // retry and no foreground notification is shown. isCurrentJobFailed is still false here
        // and sendElkLogMessage ignores it on this path.
        if (!personalizations.androidFilter.workerConfigs.mutationWorkerConfigs.isWorkerEnabled) {

            sendElkLogMessage(
                LocalRepositoryImpl(applicationContext),
                isCurrentJobFailed,
                false
            )

            return Result.success()
        }

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val currentApiVersion = Build.VERSION.SDK_INT
        var notification: Notification

        // The channel is registered before the builder references CHANNEL_ID, so the notification
        // has a channel to post to.
        val notificationChannel =
            createNotificationChannel(notificationManager, notificationChannelName)
        NotificationManagerCompat.from(applicationContext)
            .createNotificationChannel(notificationChannel)
        notification =
            NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setContentTitle(notificationTitle)
                .setContentText(notificationDescription).setSmallIcon(iconId)
                .setPriority(NotificationCompat.PRIORITY_HIGH).build()

        // Start foreground service with notification created above
        val foregroundInfo = if (currentApiVersion >= Build.VERSION_CODES.Q) {
            // On Q and above the DATA_SYNC foreground service type is passed with the
            // notification; older releases use the two-argument form without a type.
            ForegroundInfo(
                BG_NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(BG_NOTIFICATION_ID, notification)
        }
        // setForeground posts the notification under BG_NOTIFICATION_ID and keeps the worker in
        // the foreground while the sync runs.
        setForeground(foregroundInfo)

        try {

            // The sync runs on the io scheduler and this worker suspends until it completes or
            // fails; stopping the worker disposes the subscription. A failed sync is logged and
            // reported to the scheduler as a retry.
            suspendCancellableCoroutine<Unit> { continuation ->
            FitManagerController(applicationContext).syncFitnessData(false)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                        continuation.invokeOnCancellation { d.dispose() }
                    }

                    override fun onComplete() {

                        sendElkLogMessage(
                            LocalRepositoryImpl(applicationContext),
                            true,
                            true
                        )
                        // Both callbacks resume with Unit, so the outcome travels through
                        // isCurrentJobFailed rather than through the resumed value.
                        continuation.resume(Unit)
                    }

                    override fun onError(e: Throwable) {
                        /*  Sending the failed sync status to the elk manager */
                        isCurrentJobFailed = true

                        // isCurrentJobFailed is set before resume so the read after the
                        // suspension, which chooses between retry and success, sees it.
                        sendElkLogMessage(
                            LocalRepositoryImpl(applicationContext),
                            false,
                            true
                        )
                        e.printStackTrace()
                        continuation.resume(Unit)
                    }
                })
            }

        } catch (exception: Exception) {
            exception.toString()
        } finally {
            // Runs whether the sync completed, failed or threw, so the foreground notification is
            // removed once this run ends.
            notificationManager.cancel(BG_NOTIFICATION_ID)
        }
        // Success after onComplete, retry after onError; the disabled path has already returned
        // success above.
        return if (isCurrentJobFailed) Result.retry() else Result.success()
    }


    /**
     * Returns false only when the channel exists with IMPORTANCE_NONE. Otherwise, including when
     * the channel has not been created, the result is whether the app's notifications are enabled
     * at all.
     */
    fun isChannelEnabled(channelId: String): Boolean {
        val context = this.applicationContext

        val manager = NotificationManagerCompat.from(context)
        val channel = manager.getNotificationChannel(channelId)
        return if (channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE) {
            false
        } else manager.areNotificationsEnabled()
    }
}
