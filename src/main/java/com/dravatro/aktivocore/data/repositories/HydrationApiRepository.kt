/*
 * Declares the hydration network calls: posting water intake entries, reading paged intake history
 * and fetching intake recommendations. Each call suspends and returns a ResultData that wraps an
 * ApiResponse.
 */
package com.dravatro.aktivocore.data.repositories

import com.dravatro.aktivocore.data.models.schemas.hydration.WaterIntakeHistorySchema
import com.dravatro.aktivocore.data.models.schemas.hydration.WaterIntakeRecommendationDataSchema
import com.dravatro.aktivocore.data.models.schemas.hydration.WaterIntakeSchema
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ResultData
import java.util.ArrayList

internal interface HydrationApiRepository {

    suspend fun addWaterIntake(waterIntakeSchemaList: ArrayList<WaterIntakeSchema>): ResultData<ApiResponse<*>>
    /**
     * limit and skip page the history, and either date bound may be null.
     */
    suspend fun getWaterIntakeHistory(limit: Int, skip: Int, startDate: String?, endDate: String?): ResultData<ApiResponse<ArrayList<WaterIntakeHistorySchema>>>
    suspend fun getWaterRecommendations(): ResultData<ApiResponse<ArrayList<WaterIntakeRecommendationDataSchema>>>
}
