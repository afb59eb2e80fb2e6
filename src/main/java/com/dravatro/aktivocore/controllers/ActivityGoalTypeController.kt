/*
 * Sits between callers and the activity-goal API repository, turning raw responses into mapped
 * domain models. Each suspend function calls the repository and, on success, casts the response's
 * data field to the expected schema type and passes it to ActivityGoalMapping. On error, the
 * repository's errorData is returned unchanged. The date-range fetch and the goal update first
 * check their input and return a locally built ResultData.Error without calling the repository
 * when the check fails.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.schemas.activitygoals.ActivityDailyGoalSchema
import android.content.Context
import com.dravatro.aktivocore.data.mappings.ActivityGoalMapping
import com.dravatro.aktivocore.data.models.activitygoals.ActivityDailyGoalList
import com.dravatro.aktivocore.data.models.activitygoals.ActivityGoal
import com.dravatro.aktivocore.data.models.activitygoals.UpdateActivityGoalRequest
import com.dravatro.aktivocore.data.models.activitygoals.UpdatedActivityGoal
import com.dravatro.aktivocore.data.models.schemas.activitygoals.ActivityGoalSchema
import com.dravatro.aktivocore.data.models.schemas.activitygoals.UpdatedActivityGoalSchema
import com.dravatro.aktivocore.data.repositories.ActivityGoalApiRepositoryImpl
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.coroutineScope

/**
 * Lowest target value updateActivityGoal accepts; the bound is inclusive.
 */
const val MIN_TARGET_VALUE = 100

class ActivityGoalTypeController internal constructor(
        private val context: Context,
        internal val activityGoalApiRepositoryImpl: ActivityGoalApiRepositoryImpl
) {
    //instance of activity goal mapping
    internal val activityGoalMapping : ActivityGoalMapping = ActivityGoalMapping()

    //This function fetches the activity goal for the goal type and maps it
    suspend fun getActivityGoal(goalType : String) : ResultData<ActivityGoal> = coroutineScope {
        when (val response = activityGoalApiRepositoryImpl.getActivityGoal(goalType)) {
            is ResultData.Success -> {
                // The cast requires the repository to deliver an ActivityGoalSchema in the data
                // field for this call.
                ResultData.Success(activityGoalMapping.getActivityGoal(response.data.data as ActivityGoalSchema))
            }
            is ResultData.Error -> {
                ResultData.Error(response.errorData)
            }
        }
    }

    //This function is for fetching the list of daily goals of the goal type
    //Returns the mapped list of daily goals
    suspend fun getListOfDailyGoal(fromDate: String, toDate: String, goalType: String,skip : Int = 0,limit : Int = 10) : ResultData<ActivityDailyGoalList> = coroutineScope {
        // The dates are compared as strings, so ordering is correct only when both use the same
        // fixed-width, most-significant-first format such as yyyy-MM-dd. Equal strings pass, so a
        // single-day range is allowed.
        if (fromDate <= toDate){
            when (val response = activityGoalApiRepositoryImpl.getDailyGoalList(fromDate, toDate, goalType,skip, limit)) {
                is ResultData.Success -> {
                    // The response metadata is handed to the mapper along with the list, so the
                    // mapped result can carry the paging details for the skip and limit used.
                    ResultData.Success(activityGoalMapping.getListOfDailyGoal(response.data.data as ArrayList<ActivityDailyGoalSchema>,response.data.metadata))
                }
                is ResultData.Error -> {
                    ResultData.Error(response.errorData)
                }
            }
        } else {
            // No request is sent in this case; the same text is used for both the throwable and
            // the error message.
            ResultData.Error(ErrorData(ErrorEnum.START_DATE_IS_AFTER_END_DATE, Throwable("Start date should be less than or equal to end date"), "Start date should be less than or equal to end date"))
        }

    }

    //This function is to update the goal for the particular goal type
    suspend fun updateActivityGoal(updateActivityGoalRequest: UpdateActivityGoalRequest): ResultData<UpdatedActivityGoal> = coroutineScope {
        // With the minimum at 100, a target of 100 is sent to the repository while 99 is rejected
        // locally.
        if (updateActivityGoalRequest.targetValue >= MIN_TARGET_VALUE){
            when (val response = activityGoalApiRepositoryImpl.updateActivityGoal(updateActivityGoalRequest)) {
                is ResultData.Success -> {
                    ResultData.Success(activityGoalMapping.getUpdateActivityGoal(response.data.data as UpdatedActivityGoalSchema))
                }
                is ResultData.Error -> {
                    ResultData.Error(response.errorData)
                }
            }
        } else {
            // The message reads MIN_TARGET_VALUE directly, so it stays correct if the constant
            // changes.
            ResultData.Error(ErrorData(ErrorEnum.INVALID_TARGET_VALUE, Throwable("Target value should be greater than or equal to  $MIN_TARGET_VALUE"), "Target value should be greater than or equal to  $MIN_TARGET_VALUE"))

        }

    }
}
