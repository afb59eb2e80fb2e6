/*
 * Converts a notification-page response into a Result2. The page variant becomes a
 * NotificationPage built from its paging metadata and data.
 */
package app.notification


import result.Result2
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Success
import com.galvara.core.model.notification.GetNotificationPageResponse
import com.galvara.core.model.notification.NotificationPage

class NotificationPageMapper(
    serializer: JsonSerializer<*>
) : AbstractPipeline<Any, Any?>(serializer) {

    override fun convertResponse(response: Any): Result2<Any?> {
        val notificationPageResponse = response as GetNotificationPageResponse
        // Every non-page variant fails with a plain Exception whose message is that response's
        // toString, so callers get no typed failure.
        return when (notificationPageResponse) {
            is GetNotificationPageResponse.NotificationPage -> Success(
                NotificationPage(
                    notificationPageResponse.pagingMeta,
                    notificationPageResponse.data
                )
            )
            else -> Failure(Exception(notificationPageResponse.toString()))
        }
    }
}
