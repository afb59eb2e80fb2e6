/*
 * Fetches weight-loss meal data through the repository and turns the raw schema payloads into app
 * models. Each method makes one repository request, casts the successful payload's inner data to
 * the expected schema type and maps it with WeightLossMapping. On failure it stamps the error with
 * the API it came from and passes it on. The repository and the mapper are built once per
 * controller from the given context.
 */
package com.dravatro.aktivocore.controllers.weightloss

import android.content.Context

import com.dravatro.aktivocore.data.mappings.WeightLossMapping
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.data.DailyMealData
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas.DailyMealDataSchema
import com.dravatro.aktivocore.data.models.weightloss.mealplan.data.MealPlanData
import com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas.MealPlanDataSchema
import com.dravatro.aktivocore.data.repositories.WeightLossApiRepositoryImpl
import com.dravatro.aktivocore.network.ApiEnum
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ResultData

class WeightLossController (val context: Context) {
    private val weightLossApiRepositoryImpl = WeightLossApiRepositoryImpl(context = context)
    private val weightLossMapping = WeightLossMapping()

    suspend fun getDailyMealByDate(date: String): ResultData<DailyMealData> {
        when (val resultData = weightLossApiRepositoryImpl.getDailyMealByDate(date = date)) {
            is ResultData.Success -> {
                // The nested data must be a DailyMealDataSchema; any other payload type makes this
                // cast throw instead of returning an error result.
                val response = resultData.data.data as DailyMealDataSchema
                return ResultData.Success(data = weightLossMapping.getDailyMealByDateFromSchema(response))
            }

            is ResultData.Error -> {
                // The same error object is changed in place, so callers can tell which request
                // failed after it is rewrapped.
                resultData.errorData.apiEnum = ApiEnum.GET_DAILY_MEAL_BY_DATE_API
                return ResultData.Error(resultData.errorData)
            }
        }
    }

    suspend fun getMealPlanAssigned(): ResultData<MealPlanData> {
        when (val resultData = weightLossApiRepositoryImpl.getMealPlanAssigned()) {
            is ResultData.Success -> {
                // The same cast rule as the daily meal call applies, here for MealPlanDataSchema.
                val response = resultData.data.data as MealPlanDataSchema
                return ResultData.Success(data = weightLossMapping.getMealPlanDataFromSchema(response))
            }

            is ResultData.Error -> {
                resultData.errorData.apiEnum = ApiEnum.GET_MEAL_PLAN_ASSIGNED_API
                return ResultData.Error(resultData.errorData)
            }
        }
    }
}
