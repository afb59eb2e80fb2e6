package com.dravatro.aktivocore.managers.weightloss

import android.content.Context
import com.dravatro.aktivocore.controllers.weightloss.WeightLossController
import com.dravatro.aktivocore.data.models.weightloss.dailymeal.data.DailyMealData
import com.dravatro.aktivocore.data.models.weightloss.mealplan.data.MealPlanData
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.runBlocking

class WeightLossManager constructor(context: Context) {

    private val weightLossController: WeightLossController = WeightLossController(context)


    /**
     * Retrieves daily meal data based on the provided date.
     *
     * @param date A string representing the date for which meal data is requested.
     * @return A ResultData object containing the daily meal data.
     */
    fun getDailyMealByDate(date: String): ResultData<DailyMealData> {
        // Blocks the calling thread until the suspend call finishes. The date string is passed
        // through without parsing or checks here.
        return runBlocking {
            return@runBlocking weightLossController.getDailyMealByDate(date)
        }
    }

    /**
     * Retrieves assigned meal plan data.
     *
     * @return A ResultData object containing the assigned meal plan data.
     */
    fun getMealPlanAssigned(): ResultData<MealPlanData> {
        // Same blocking bridge as getDailyMealByDate, with no arguments.
        return runBlocking {
            return@runBlocking weightLossController.getMealPlanAssigned()
        }
    }

}
