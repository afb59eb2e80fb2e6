/*
 * Implements the activity goal repository by handing each call to the injected API source inside
 * safeApiCall, run on the injected dispatcher. Arguments pass through unchanged and are not
 * checked here, so date formats, goal types and skip or limit values must already be what the
 * source accepts.
 */
package com.dravatro.aktivocore.data.repositories

import com.dravatro.aktivocore.data.models.activitygoals.UpdateActivityGoalRequest
import com.dravatro.aktivocore.data.models.schemas.activitygoals.ActivityDailyGoalSchema
import com.dravatro.aktivocore.data.models.schemas.activitygoals.ActivityGoalSchema
import com.dravatro.aktivocore.data.models.schemas.activitygoals.UpdatedActivityGoalSchema
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.safeApiCall
import com.dravatro.aktivocore.network.sources.ActivityGoalApiSource
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is a constructor argument, so whoever builds this repository decides which thread
 * pool runs the network work.
 */
internal class ActivityGoalApiRepositoryImpl(
    private val activityGoalApiSource: ActivityGoalApiSource,
    private val ioDispatcher: CoroutineDispatcher
) :ActivityGoalApiRepository{
    override suspend fun getActivityGoal(goalType: String): ResultData<ApiResponse<ActivityGoalSchema>>{
        // The ResultData returned here comes from safeApiCall, which runs the source call on
        // ioDispatcher and wraps its ApiResponse.
        return safeApiCall(ioDispatcher){
            activityGoalApiSource.getActivityGoal(goalType)
        }
    }

    override suspend fun getDailyGoalList(
        startDate: String,
        endDate: String,
        goalType:String,
        skip: Int,
        limit: Int
    ):ResultData<ApiResponse<ArrayList<ActivityDailyGoalSchema>>>{
        return safeApiCall(ioDispatcher){
            // Arguments go to the source in the same order the interface declares them: start
            // date, end date, goal type, skip, limit.
            activityGoalApiSource.getDailyGoalList(startDate,endDate,goalType, skip, limit)
        }
    }

    override suspend fun updateActivityGoal(
        updateActivityGoalRequest: UpdateActivityGoalRequest
    ): ResultData<ApiResponse<UpdatedActivityGoalSchema>> {
        return safeApiCall(ioDispatcher){
            activityGoalApiSource.updateActivityGoal(updateActivityGoalRequest)
        }
    }

}
