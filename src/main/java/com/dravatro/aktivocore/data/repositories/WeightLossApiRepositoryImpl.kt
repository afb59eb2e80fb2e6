/*
 * Implements WeightLossApiRepository by handing each call to a single weight-loss API source, with
 * each call wrapped by safeApiCall and Dispatchers.IO as its dispatcher.
 */
package com.dravatro.aktivocore.data.repositories

import android.content.Context
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas.DailyMealDataSchema
import com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas.MealPlanDataSchema
import com.dravatro.aktivocore.network.AktivoApiClient
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.safeApiCall
import com.dravatro.aktivocore.network.sources.WeightLossApiSource
import kotlinx.coroutines.Dispatchers

class WeightLossApiRepositoryImpl(context: Context) : WeightLossApiRepository {

    /**
     * Obtained once at construction from the client built with the given context, and shared by
     * both methods.
     */
    private val weightLossApiSource: WeightLossApiSource = AktivoApiClient.newInstance(context).getWeightLossApiSourceClient()

    override suspend fun getMealPlanAssigned(): ResultData<ApiResponse<MealPlanDataSchema>> =
        safeApiCall(Dispatchers.IO) {
            weightLossApiSource.getMealPlanAssigned()
        }

    override suspend fun getDailyMealByDate(
        date: String
    ): ResultData<ApiResponse<DailyMealDataSchema>> = safeApiCall(Dispatchers.IO) {
        // The date string goes to the source unchanged, and its format is not checked here.
        weightLossApiSource.getDailyMealByDate(date)
    }
}
