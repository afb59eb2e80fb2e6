/*
 * Wraps goal entries with paging metadata; both default to empty values.
 */
package com.dravatro.aktivocore.data.models.activitygoals

data class ActivityDailyGoalList(
    val activityDailyGoals: List<ActivityDailyGoal> = emptyList(),
    val meta: ActivityDailyGoalListMeta = ActivityDailyGoalListMeta()
)
