/*
 * Models the decoded notification-page response as a sealed family whose one subtype,
 * NotificationPage, carries paging metadata and notifications and passes SUCCESS.
 */
package com.galvara.core.model.notification

import com.squareup.moshi.Json

sealed class GetNotificationPageResponse(
    @Json(name = "message")
    val responseType: ResponseType,
){
    data class NotificationPage(
        val pagingMeta: PagingMeta,
        val data: List<Notification>
    ) : GetNotificationPageResponse(ResponseType.SUCCESS)

    enum class ResponseType(val type: String) {
        SUCCESS("Success"),
        SUCCESS_TH("ดำเนินการสำเร็จ"),
        FAILED("Failed"),
    }
}
