/*
 * Suspend Retrofit calls for water intake: posting a batch of intake records, reading intake
 * history in pages, and fetching intake recommendations.
 */
package com.dravatro.aktivocore.network.sources

import com.dravatro.aktivocore.data.models.schemas.hydration.WaterIntakeHistorySchema
import com.dravatro.aktivocore.data.models.schemas.hydration.WaterIntakeRecommendationDataSchema
import com.dravatro.aktivocore.data.models.schemas.hydration.WaterIntakeSchema
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.SuccessData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HydrationApiSource {

    @POST("api/hydration/waterintakes")
    suspend fun addWaterIntake(
        @Body body: ArrayList<WaterIntakeSchema>
    ): ApiResponse<SuccessData>

    @GET("api/hydration/waterintakes")
    suspend fun getWaterIntakeHistory(
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?
    ): ApiResponse<ArrayList<WaterIntakeHistorySchema>>

    @GET("api/hydration/intakerecommendations")
    suspend fun getWaterIntakeRecommendations(): ApiResponse<ArrayList<WaterIntakeRecommendationDataSchema>>
}
