/*
 * Wraps a paged activity-event response in a sealed type keyed by the JSON message field; only the
 * success variant is declared, holding pagination metadata and mixed events.
 */
package com.galvara.core.model.activities

import com.galvara.core.model.page.PaginationMeta
import com.squareup.moshi.Json

sealed class UserActivityEventPageResponse(
    @Json(name = "message")
    val responseType: ResponseType
) {
    data class UserActivityEventPage(
        val paginationMeta: PaginationMeta,
        val data: List<UserActivityEvent>
    ) : UserActivityEventPageResponse(ResponseType.SUCCESS)

    enum class ResponseType(val type: String) {
        SUCCESS("Success"),
        FAILED("Failed")
    }
}
