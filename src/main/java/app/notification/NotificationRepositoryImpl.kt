package app.notification

import android.os.Build
import com.galvara.core.api.NotificationApi
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.firebase.SetUpTokenRequest
import com.galvara.core.model.notification.RemindersLocation
import NetworkResult
import response.mapResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import network.NetworkQueue

/**
 * Runs notification API calls through the network queue.
 * A cancelled call is reported as a [NetworkException.NetworkTimeOutException] failure unless the calling
 * coroutine itself was cancelled, in which case the cancellation propagates.
 */
internal class NotificationRepositoryImpl(
    private val notificationApi: NotificationApi,
    private val networkQueue: NetworkQueue
) : NotificationRepository {
    override suspend fun setUpToken(request: SetUpTokenRequest): NetworkResult<Boolean> =
        try {
            // The device's Android release string is sent as the OS version with every token
            // registration.
            networkQueue.execute { notificationApi.setUpToken(Build.VERSION.RELEASE, request = request) }.mapResponse()
        } catch (e: CancellationException) {
            // kotlinx.coroutines.CancellationException is an alias of this JVM class, so
            // cancelling the calling coroutine also lands here. In that case the cancellation
            // is rethrown; otherwise the caller gets a Failure value.
            currentCoroutineContext().ensureActive()
            NetworkResult.Failure(NetworkException.NetworkTimeOutException())
        }

    override suspend fun resetToken(): NetworkResult<Boolean> =
        try {
            networkQueue.execute { notificationApi.resetToken(osVersion = Build.VERSION.RELEASE) }.mapResponse()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            NetworkResult.Failure(NetworkException.NetworkTimeOutException())
        }

    override suspend fun getNotificationPage(pageIndex: Int, pageSize: Int): NetworkResult<NotificationsResponse> =
        try {
            // pageIndex and pageSize are passed through without any range check here.
            networkQueue.execute { notificationApi.getNotificationPage(pageIndex, pageSize) }.mapResponse()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            NetworkResult.Failure(NetworkException.NetworkTimeOutException())
        }

    override suspend fun getLegacyReminders(): NetworkResult<LegacyRemindersResponse> =
        try {
            networkQueue.execute { notificationApi.getLegacyReminderList() }.mapResponse()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            NetworkResult.Failure(NetworkException.NetworkTimeOutException())
        }

    override suspend fun getReminders(location: RemindersLocation): NetworkResult<NotificationReminderResponse> =
        try {
            // Only the location's key is sent to the API, not the RemindersLocation itself.
            networkQueue.execute { notificationApi.getReminders(location.key) }.mapResponse()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            NetworkResult.Failure(NetworkException.NetworkTimeOutException())
        }
}
