/*
 * Carries the page token and activity query type for one activities page request.
 */
package activities

import app.query.QueryType

data class ActivitiesPageParams(
    val pageToken: Int?,
    val activityType: QueryType,
) {
    override fun toString(): String =
        "Params(pageToken=$pageToken, activityType=$activityType)"
}
