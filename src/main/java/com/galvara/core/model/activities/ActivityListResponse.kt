/*
 * Deserialized form of one activity page, holding the next page token and the items.
 */
package com.galvara.core.model.activities

data class ActivityListResponse(
    val nextPageToken: Int?,
    val activities: List<ActivityListItem>
)
