/*
 * Converts activity goal schemas, whose fields may be null, into goal models for the app. Each
 * method reads one schema and puts a fixed default in place of every missing field, so the mapped
 * fields are never null. The list method maps each schema in order and pairs the result with
 * paging values taken from the response metadata.
 */
package com.dravatro.aktivocore.data.mappings

import com.dravatro.aktivocore.data.models.activitygoals.ActivityDailyGoal
import com.dravatro.aktivocore.data.models.activitygoals.ActivityDailyGoalList
import com.dravatro.aktivocore.data.models.activitygoals.ActivityDailyGoalListMeta
import com.dravatro.aktivocore.data.models.activitygoals.ActivityGoal
import com.dravatro.aktivocore.data.models.activitygoals.UpdatedActivityGoal
import com.dravatro.aktivocore.data.models.schemas.activitygoals.ActivityDailyGoalSchema
import com.dravatro.aktivocore.data.models.schemas.activitygoals.ActivityGoalSchema
import com.dravatro.aktivocore.data.models.schemas.activitygoals.UpdatedActivityGoalSchema
import com.dravatro.aktivocore.data.models.schemas.feed.Metadata

import java.util.ArrayList

class ActivityGoalMapping {
    fun getActivityGoal(activityGoalSchema: ActivityGoalSchema): ActivityGoal {
        // A missing isDefault counts as true, so an all-null schema yields goalType "",
        // targetValue 0, isDefault true and updatedAt "".
        return ActivityGoal(
            goalType = activityGoalSchema.goalType ?: "",
            targetValue = activityGoalSchema.targetValue ?: 0L,
            isDefault = activityGoalSchema.isDefault ?: true,
            updatedAt = activityGoalSchema.updatedAt ?: "",
        )
    }

    fun getListOfDailyGoal(activityDailyGoalSchemaList: ArrayList<ActivityDailyGoalSchema>, metaData: Metadata): ActivityDailyGoalList {
        val activityDailyGoalList = ArrayList<ActivityDailyGoal>()
        // Order is kept, and an empty input gives an empty goal list that still carries the
        // metadata.
        for (activityDailyGoalSchema in activityDailyGoalSchemaList) {
            val activityDailyGoal = ActivityDailyGoal(
                goalType = activityDailyGoalSchema.goalType ?: "",
                targetValue = activityDailyGoalSchema.targetValue ?: 0L,
                updatedAt = activityDailyGoalSchema.updatedAt ?: "",
                refDate = activityDailyGoalSchema.refDate ?: "",
                achieved = activityDailyGoalSchema.achieved ?: false,
                achievedValue = activityDailyGoalSchema.achievedValue ?: 0,
                version = activityDailyGoalSchema.version ?: 0,
            )
            activityDailyGoalList.add(activityDailyGoal)
        }

        // Limit, skip and total are copied from the metadata as given, with no defaults applied.
        return ActivityDailyGoalList(activityDailyGoals = activityDailyGoalList, meta = ActivityDailyGoalListMeta(limit = metaData.limit, skip = metaData.skip, total = metaData.total))
    }

    fun getUpdateActivityGoal(updatedActivityGoalSchema: UpdatedActivityGoalSchema): UpdatedActivityGoal {
        // Frequency appears only in the updated form and also falls back to an empty string.
        return UpdatedActivityGoal(
            goalType = updatedActivityGoalSchema.goalType ?: "",
            frequency = updatedActivityGoalSchema.frequency ?: "",
            targetValue = updatedActivityGoalSchema.targetValue ?: 0L,
            updatedAt = updatedActivityGoalSchema.updatedAt ?: ""
        )
    }
}
