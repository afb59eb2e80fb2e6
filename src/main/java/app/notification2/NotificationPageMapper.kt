package app.notification2

import api.ApiCall
import com.galvara.core.model.notification.GetNotificationPageResponse
import com.galvara.core.model.notification.NotificationPage
import handler.ResponseHandler
import outcome.Failure
import outcome.Outcome
import outcome.Success

/**
 * Turns a notification page response into an Outcome.
 */
class NotificationPageMapper constructor(apiCall: ApiCall) : ResponseHandler(apiCall) {
    override fun handleResponse(data: Any): Outcome {
        // Any other variant fails, with the response's toString as the message.
        return when(val result = data as GetNotificationPageResponse) {
            is GetNotificationPageResponse.NotificationPage -> {
                // Puts the paging meta and the items into one NotificationPage for the paging
                // source.
                Success(NotificationPage(result.pagingMeta, result.data))
            }
            else -> Failure(Exception(result.toString()))
        }
    }

}
