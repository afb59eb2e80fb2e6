/*
 * Turns a raw legacy reminder-list response into a Result2 for the AbstractPipeline base, which
 * receives the JSON serializer. The success variant yields its data, and the failed variant yields
 * a typed reminder-list failure.
 */
package app.notification


import result.Result2
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Success
import com.galvara.core.model.notification.GetLegacyReminderListResponse
import com.galvara.core.model.notification.exception.GetReminderListException

/**
 * Maps a [GetLegacyReminderListResponse] to a success carrying the reminder
 * list, or to a failure with [GetReminderListException.GetReminderListFailure].
 */
class LegacyReminderListMapper(
    serializer: JsonSerializer<*>
) : AbstractPipeline<Any, Any?>(serializer) {

    override fun convertResponse(response: Any): Result2<Any?> {
        // The Kotlin cast throws ClassCastException for any other input type. The untyped Any
        // parameter comes from the base pipeline's type arguments.
        val reminderListResponse = response as GetLegacyReminderListResponse
        return when (reminderListResponse) {
            is GetLegacyReminderListResponse.LegacyReminderListSuccess -> Success(
                reminderListResponse.data
            )
            is GetLegacyReminderListResponse.LegacyReminderListFailed -> Failure(
                GetReminderListException.GetReminderListFailure()
            )
        }
    }
}
