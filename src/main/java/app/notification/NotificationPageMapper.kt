package app.notification

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import app.core.result.Failure
import app.core.result.Result
import app.core.result.Success
import com.galvara.core.model.notification.GetNotificationPageResponse
import com.galvara.core.model.notification.NotificationPage

class NotificationPageMapper(
    serializer: JsonSerializer
) : AbstractPipeline(serializer) {

    /**
     * The cast throws on a foreign type; any non-page response becomes a Failure whose message is
     * its toString().
     */
    override fun convertResponse(response: Any): Result {
        val notificationPageResponse = response as GetNotificationPageResponse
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
