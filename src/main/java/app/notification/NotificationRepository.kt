/*
 * Fetches raw notification data from NotificationDataSource and passes each reply to one mapper's
 * deserializeResponse, returning that mapper's Result2. The repository adds no logic of its own,
 * so each method's result type comes from its mapper. The legacy list and the notification page
 * stay Any?, reminders become List<ReminderUI>, and both push-token calls yield String.
 * getFirebaseData and setUpToken share SetUpTokenResultMapper.
 */
package app.notification

import result.Result2
import app.notification.setup.SetUpTokenResultMapper
import com.galvara.core.model.firebase.SetUpTokenRequest
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.model.notification.RemindersLocation
import javax.inject.Inject

class NotificationRepository @Inject constructor(
    private val notificationDataSource: com.galvara.data.datasource.notification.NotificationDataSource,
    private val getLegacyReminderListResponseHandler: LegacyReminderListMapper,
    private val getNotificationPageResponseHandler: NotificationPageMapper,
    private val firebaseHandler: SetUpTokenResultMapper,
    private val getRemindersResponseHandler: GetRemindersResponseHandler,
) {
    suspend fun getLegacyReminderList(): Result2<Any?> {
        return getLegacyReminderListResponseHandler.deserializeResponse(notificationDataSource.fetchNotifications())
    }

    suspend fun getNotificationPage(pageIndex: Int, requestItemCount: Int): Result2<Any?> {
        return getNotificationPageResponseHandler.deserializeResponse(
            notificationDataSource.fetchNotificationsPage(pageIndex, requestItemCount))
    }

    /**
     * The location is sent to the data source, and GetRemindersResponseHandler maps the reply,
     * dropping notification types it has no reminder item for.
     */
    suspend fun getReminders(location: RemindersLocation): Result2<List<ReminderUI>> {
        return getRemindersResponseHandler.deserializeResponse(
            notificationDataSource.sendRemindersLocation(location),
        )
    }

    suspend fun getFirebaseData(): Result2<String> {
        return firebaseHandler.deserializeResponse(notificationDataSource.getNotificationSettings())
    }

    suspend fun setUpToken(requestBody: SetUpTokenRequest): Result2<String> {
        return firebaseHandler.deserializeResponse(
            notificationDataSource.registerPushToken(requestBody),
        )
    }
}
