/*
 * Turns a list of queries into a score bulk query JSON object, sends it with the stored user id
 * through the API repository, and returns either the mapped score data or the repository's error.
 * Because the when expression is the last statement inside coroutineScope, its branch value is
 * what the function returns.
 */
package com.dravatro.aktivocore.controllers

import android.content.Context
import com.dravatro.aktivocore.data.mappings.QueryMappingUtils
import com.dravatro.aktivocore.data.models.bulkquery.ScoreBulkQueryData
import com.dravatro.aktivocore.data.models.queries.Query
import com.dravatro.aktivocore.data.repositories.BaseApiRepositoryImpl
import com.dravatro.aktivocore.network.ApiEnum
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.coroutineScope

class QueryController(context: Context) : BaseController(context) {

    private val baseApiRepositoryImpl = BaseApiRepositoryImpl(context)

    private val queryMappingUtils: QueryMappingUtils = QueryMappingUtils()

    suspend fun getScoreBulkQuery(queryList: ArrayList<Query>): ResultData<ScoreBulkQueryData> = coroutineScope {
        val scoreBulkQueryJsonObject =
            queryMappingUtils.getScoreBulkQueryJsonObject(queryList)
        val result =
            baseApiRepositoryImpl.getScoreBulkQuery(localRepository.getUserId(), scoreBulkQueryJsonObject)
        when (result) {
            is ResultData.Success -> {
                // result.data may be null. The safe call passes null to the mapper rather than
                // throwing.
                ResultData.Success(queryMappingUtils.mapScoreBulkQueryData(result.data?.data))
            }
            is ResultData.Error -> {
                // The repository's error data is tagged with the score-bulk-query API and wrapped
                // in a new Error. The same errorData object is changed in place, so anything else
                // holding it sees the new apiEnum too.
                result.errorData.apiEnum = ApiEnum.SCORE_BULK_QUERY_API
                ResultData.Error(result.errorData)
            }
        }

    }
}
