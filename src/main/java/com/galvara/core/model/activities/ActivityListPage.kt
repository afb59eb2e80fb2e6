package com.galvara.core.model.activities

/**
 * Holds the same two fields as ActivityListResponse.
 */
data class ActivityListPage(
    /**
     * Next page token.
     */
    val nextPageToken: Int?,

    /**
     * Activities in that page.
     */
    val activities: List<ActivityListItem>
)
