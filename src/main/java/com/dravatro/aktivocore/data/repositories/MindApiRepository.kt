/*
 * Declares the call for a user's latest mind score, returned as ResultData wrapping an
 * ApiResponse.
 */
package com.dravatro.aktivocore.data.repositories

import com.dravatro.aktivocore.data.models.mind.schemas.MindScoreSchema
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ResultData

interface MindApiRepository {

    suspend fun getLatestMindScore(
        userId: String
    ): ResultData<ApiResponse<MindScoreSchema>>
}
