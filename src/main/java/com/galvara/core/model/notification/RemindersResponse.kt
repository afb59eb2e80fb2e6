/*
 * Models a reminders reply; the only subtype, Reminder, is fixed to SUCCESS and carries a list of
 * ReminderData.
 */
package com.galvara.core.model.notification

import com.squareup.moshi.Json

sealed class RemindersResponse(@Json(name = "message") val responseType: ResponseType) {
    data class Reminder(val data: List<ReminderData>): RemindersResponse(ResponseType.SUCCESS)

    enum class ResponseType(val type: String) {
        SUCCESS("Success"),
        FAILED("Failed"),
    }
}
