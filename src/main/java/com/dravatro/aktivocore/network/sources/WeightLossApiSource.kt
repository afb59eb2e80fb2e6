/*
 * Suspend Retrofit calls for weight-loss meals: one fetches the daily meals for the date sent as
 * refDate, and the other fetches the meal plan from the assignedforme path, which takes no
 * parameters.
 */
package com.dravatro.aktivocore.network.sources

import com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas.DailyMealDataSchema
import com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas.MealPlanDataSchema
import com.dravatro.aktivocore.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WeightLossApiSource {

    @GET("api/weightloss/dailymeals")
    suspend fun getDailyMealByDate(
        @Query("refDate") date: String
    ): ApiResponse<DailyMealDataSchema>

    @GET("api/weightloss/mealplans/assignedforme")
    suspend fun getMealPlanAssigned(): ApiResponse<MealPlanDataSchema>
}
