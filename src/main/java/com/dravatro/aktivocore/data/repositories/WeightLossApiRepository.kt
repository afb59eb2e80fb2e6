/*
 * Declares the weight-loss calls: the assigned meal plan, which takes no arguments, and the daily
 * meal for a date string, each returned as ResultData around an ApiResponse.
 */
package com.dravatro.aktivocore.data.repositories

import com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas.DailyMealDataSchema
import com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas.MealPlanDataSchema
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ResultData

interface WeightLossApiRepository {

    suspend fun getMealPlanAssigned(): ResultData<ApiResponse<MealPlanDataSchema>>

    suspend fun getDailyMealByDate(
        date: String
    ): ResultData<ApiResponse<DailyMealDataSchema>>
}
