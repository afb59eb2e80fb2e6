/*
 * Fetches a user's latest mind score from the API and maps the MindScoreSchema payload into a
 * MindScore. It does not extend BaseController and logs nothing, so errors come back only tagged
 * with GET_LATEST_MIND_SCORE_API.
 */
package com.dravatro.aktivocore.controllers.mind

import android.content.Context
import com.dravatro.aktivocore.data.mappings.MindMapping
import com.dravatro.aktivocore.data.models.mind.data.MindScore
import com.dravatro.aktivocore.data.models.mind.schemas.MindScoreSchema
import com.dravatro.aktivocore.data.repositories.MindApiRepositoryImpl
import com.dravatro.aktivocore.network.ApiEnum
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.coroutineScope

class MindController(
    val context: Context,
) {
    private val mindApiRepositoryImpl = MindApiRepositoryImpl(context)
    private val mindMapping = MindMapping()

    suspend fun getLatestMindScore(userId: String): ResultData<MindScore> =
        coroutineScope {
            val response = mindApiRepositoryImpl.getLatestMindScore(userId)
            when (response) {
                is ResultData.Success -> {
                    // The cast uses as, so any other payload type throws ClassCastException from
                    // this call instead of returning an Error.
                    val data = response.data.data
                    ResultData.Success(
                        mindMapping.getLatestMindScore(data as MindScoreSchema),
                    )
                }
                is ResultData.Error -> {
                    response.errorData.apiEnum = ApiEnum.GET_LATEST_MIND_SCORE_API
                    ResultData.Error(response.errorData)
                }
            }
        }
}
