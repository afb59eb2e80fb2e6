/*
 * Turns a decoded notification page response into a Result2 that holds a NotificationPage of
 * paging metadata and notifications, with the serializer given to the pipeline base.
 */
package app.notification2


import result.Result2
import app.core.JsonSerializer
import com.galvara.core.model.notification.GetNotificationPageResponse
import com.galvara.core.model.notification.NotificationPage
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Success

class NotificationPageMapper constructor(apiCall: JsonSerializer<*>) : AbstractPipeline<Any, NotificationPage>(apiCall) {
    override fun convertResponse(data: Any): Result2<NotificationPage> {
        // Any response other than the NotificationPage subtype becomes a Failure whose message is
        // that response's toString().
        return when(val result = data as GetNotificationPageResponse) {
            is GetNotificationPageResponse.NotificationPage -> {
                Success(NotificationPage(result.pagingMeta, result.data))
            }
            else -> Failure(Exception(result.toString()))
        }
    }

}
