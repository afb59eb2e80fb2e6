/*
 * Models the paged appointment-activity response: the "message" label picks the sealed subclass,
 * and only the success page carries pagination metadata and a list of appointment events.
 */
package com.galvara.core.model.activities

import com.galvara.core.model.page.PaginationMeta
import com.squareup.moshi.Json

sealed class UserAppointmentActivitiesPageResponse(
    @Json(name = "message") val responseType: ResponseType,
) {

    enum class ResponseType(val type: String) {
        SUCCESS("Success"),
        FAILED("Failed")
    }

    data class UserAppointmentActivityEventPage(
        val paginationMeta: PaginationMeta,

        val data: List<UserActivityEvent.Appointment>,
    ) : UserAppointmentActivitiesPageResponse(responseType = ResponseType.SUCCESS)
}
