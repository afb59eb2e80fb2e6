/*
 * Implements MindApiRepository by forwarding the user id to the mind API source through
 * safeApiCall, with Dispatchers.IO given as the dispatcher.
 */
package com.dravatro.aktivocore.data.repositories

import android.content.Context
import com.dravatro.aktivocore.data.models.mind.schemas.MindScoreSchema
import com.dravatro.aktivocore.network.AktivoApiClient
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.safeApiCall
import com.dravatro.aktivocore.network.sources.MindApiSource
import kotlinx.coroutines.Dispatchers

class MindApiRepositoryImpl(context: Context) : MindApiRepository {

    /**
     * Obtained once per repository from the client built with the given context, and reused by
     * every getLatestMindScore call on this instance.
     */
    private val mindApiSource: MindApiSource = AktivoApiClient.newInstance(context).getMindApiSourceClient()

    override suspend fun getLatestMindScore(
        userId: String
    ): ResultData<ApiResponse<MindScoreSchema>> =
        safeApiCall(Dispatchers.IO) {
            mindApiSource.getLatestMindScore(userId)
        }

}
