/*
 * Implements NotificationDataSource by running each NotificationApi call inside the shared
 * RequestQueue and converting the response with toResult. Every method follows the same steps:
 * submit, convert, then turn an IOException or a cancellation that did not come from the caller
 * into a Failure holding NetworkTimeOutException. Two of the calls also send the device's Android
 * release string taken from Build.VERSION.RELEASE.
 */
package app.notifications

import android.os.Build
import app.coroutine.RequestQueue
import com.galvara.data.datasource.notification.NotificationDataSource
import com.google.gson.JsonElement
import app.toResult
import com.galvara.core.api.NotificationApi
import com.galvara.core.model.exception.NetworkException.NetworkTimeOutException
import com.galvara.core.model.firebase.SetUpTokenRequest
import com.galvara.core.model.notification.RemindersLocation
import result.Failure
import result.Result2
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Only CancellationException and IOException are caught and returned as a Failure (a cancelled
 * caller's own cancellation is rethrown); any other exception propagates to the caller.
 */
class NotificationRepository(
    internal val notificationApi: NotificationApi,
    private val networkQueue: RequestQueue
) : NotificationDataSource {

    override suspend fun fetchNotifications(): Result2<JsonElement?> {
        // I/O errors and a timed-out queue call become NetworkTimeOutException; cancelling the
        // caller is passed on to it.
        return try {
            networkQueue.submit {
                notificationApi.getLegacyReminderList()
            }.toResult()
        } catch (e: CancellationException) {
            // A cancelled caller rethrows here rather than getting a Failure value.
            currentCoroutineContext().ensureActive()
            Failure(NetworkTimeOutException())
        } catch (e: IOException) {
            // Any I/O failure, such as a dropped connection, is reported as the same timeout type,
            // so callers cannot tell the two cases apart.
            Failure(NetworkTimeOutException())
        }
    }

    /**
     * Follows the same steps as fetchNotifications; pageNumber and pageSize go to
     * getNotificationPage unchanged, with no range check here.
     */
    override suspend fun fetchNotificationsPage(
        pageNumber: Int,
        pageSize: Int
    ): Result2<JsonElement?> {
        return try {
            networkQueue.submit {
                notificationApi.getNotificationPage(
                    pageNumber,
                    pageSize
                )
            }.toResult()
        } catch (e: CancellationException) {
            // If this coroutine is still active, ensureActive returns normally and the
            // cancellation is treated as having come from the submitted work, so it is reported as
            // a timeout.
            currentCoroutineContext().ensureActive()
            Failure(NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkTimeOutException())
        }
    }

    override suspend fun sendRemindersLocation(location: RemindersLocation): Result2<JsonElement?> {
        return try {
            // Only location.key is sent to getReminders; no other part of RemindersLocation is
            // used by this call.
            networkQueue.submit { notificationApi.getReminders(location.key) }.toResult()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkTimeOutException())
        }
    }

    override suspend fun getNotificationSettings(): Result2<JsonElement?> {
        return try {
            // Sends the Android release string to resetToken, and its JSON reply is returned as
            // the result.
            networkQueue.submit { notificationApi.resetToken(Build.VERSION.RELEASE) }.toResult()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkTimeOutException())
        }
    }

    override suspend fun registerPushToken(request: SetUpTokenRequest): Result2<JsonElement?> {
        return try {
            // Passes the Android release string together with the caller's SetUpTokenRequest to
            // setUpToken.
            networkQueue.submit { notificationApi.setUpToken(Build.VERSION.RELEASE, request) }.toResult()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkTimeOutException())
        }
    }
}
