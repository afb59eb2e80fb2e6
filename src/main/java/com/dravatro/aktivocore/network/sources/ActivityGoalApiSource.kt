/*
 * Declares the Retrofit endpoints for activity goals: reading the target goal for a goal type,
 * reading daily goals over a date range in pages, and posting an updated target. Each method is a
 * suspend function, so it must be called from a coroutine.
 */
package com.dravatro.aktivocore.network.sources

import com.dravatro.aktivocore.data.models.activitygoals.UpdateActivityGoalRequest
import com.dravatro.aktivocore.data.models.schemas.activitygoals.ActivityDailyGoalSchema
import com.dravatro.aktivocore.data.models.schemas.activitygoals.ActivityGoalSchema
import com.dravatro.aktivocore.data.models.schemas.activitygoals.UpdatedActivityGoalSchema
import com.dravatro.aktivocore.network.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ActivityGoalApiSource {

    @GET("api/goals/targetgoals")
    suspend fun getActivityGoal(
        @Query("goalType") goalType: String
    ): ApiResponse<ActivityGoalSchema>

    /**
     * Each argument becomes a query parameter in declaration order. For example, skip 20 and limit
     * 10 end the URL with &skip=20&limit=10, and the caller works out the paging.
     */
    @GET("api/goals/dailygoals")
    suspend fun getDailyGoalList(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
        @Query("goalType") goalType: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): ApiResponse<ArrayList<ActivityDailyGoalSchema>>

    @POST("api/goals/targetgoals")
    suspend fun updateActivityGoal(
        @Body body: UpdateActivityGoalRequest
    ): ApiResponse<UpdatedActivityGoalSchema>
}
