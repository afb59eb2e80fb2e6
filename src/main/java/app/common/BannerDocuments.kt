package app.common

import app.data.content.ContentDocument
import com.galvara.core.model.appconfig.AppBanner
import java.time.Instant
import java.util.Date

fun toAppBanner(doc: ContentDocument): AppBanner? {
    val attrs = doc.data

    // Validate and build AppBanner object
    if (attrs.isEmpty()) return null

    // Missing, non-String or blank values for imageUrl or actionUrl mean no banner.
    val imageUrl = (attrs["imageUrl"] as? String)?.takeIf { !it.isNullOrBlank() } ?: return null
    val actionUrl = (attrs["actionUrl"] as? String)?.takeIf { !it.isNullOrBlank() } ?: return null
    // The analytics label falls back to id when the value is missing, not a String, or blank.
    val analyticsLabel = when (val value = attrs["analyticsLabel"]) {
        is String -> value.takeIf { !it.isNullOrBlank() } ?: doc.id
        else -> doc.id
    }
    return AppBanner(doc.id, imageUrl, actionUrl, analyticsLabel)
}

/** An entry is publishable when the back office marks its status "published". */
fun isPublishable(data: Map<String, Any?>): Boolean = data["status"] == "published"

/**
 * An entry is visible at [now] (epoch millis) inside its optional window: from "startAt"
 * (inclusive) to "endAt" (exclusive). A missing bound leaves that side open.
 */
fun isVisibleAt(now: Long, data: Map<String, Any?>): Boolean {
    val start = toEpochMillis(data["startAt"])
    val end = toEpochMillis(data["endAt"])
    return (start == null || now >= start) && (end == null || now < end)
}

/** A date field as epoch millis: a Date, a number of millis or an ISO-8601 instant; null otherwise. */
fun toEpochMillis(value: Any?): Long? = when (value) {
    is Date -> value.time
    is Number -> value.toLong()
    is String -> runCatching { Instant.parse(value).toEpochMilli() }.getOrNull()
    else -> null
}
