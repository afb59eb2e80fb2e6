/*
 * Declares three suspend calls for activity goals: fetching one goal by type, fetching a page of
 * daily goals over a date range, and sending a goal update. Each result wraps an ApiResponse in
 * ResultData, so callers check both whether the call succeeded and what the response carries.
 */
package com.dravatro.aktivocore.data.repositories

import com.dravatro.aktivocore.data.models.activitygoals.UpdateActivityGoalRequest
import com.dravatro.aktivocore.data.models.schemas.activitygoals.ActivityDailyGoalSchema
import com.dravatro.aktivocore.data.models.schemas.activitygoals.ActivityGoalSchema
import com.dravatro.aktivocore.data.models.schemas.activitygoals.UpdatedActivityGoalSchema
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ResultData

internal interface ActivityGoalApiRepository {

    suspend fun getActivityGoal(
        goalType: String
    ): ResultData<ApiResponse<ActivityGoalSchema>>

    suspend fun getDailyGoalList(
        startDate: String,
        endDate: String,
        goalType: String,
        skip: Int,
        limit: Int
    ): ResultData<ApiResponse<ArrayList<ActivityDailyGoalSchema>>>

    suspend fun updateActivityGoal(
        updateActivityGoalRequest: UpdateActivityGoalRequest
    ): ResultData<ApiResponse<UpdatedActivityGoalSchema>>
}
