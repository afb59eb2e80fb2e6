/*
 * Paging counters limit, skip and total, each defaulting to zero.
 */
package com.dravatro.aktivocore.data.models.activitygoals

data class ActivityDailyGoalListMeta(
    val limit: Int = 0,
    val skip: Int = 0,
    val total: Int = 0
)
