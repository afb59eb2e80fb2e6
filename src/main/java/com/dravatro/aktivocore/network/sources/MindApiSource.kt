/*
 * A single suspend GET for a user's latest mind-score quiz summary, with userId filling the path,
 * which has no api prefix.
 */
package com.dravatro.aktivocore.network.sources

import com.dravatro.aktivocore.data.models.mind.schemas.MindScoreSchema
import com.dravatro.aktivocore.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface MindApiSource {

    @GET("mindscore/users/{userId}/mindscore-quiz/summary/latest")
    suspend fun getLatestMindScore(
        @Path("userId") userId: String
    ): ApiResponse<MindScoreSchema>
}
