package com.dravatro.aktivocore.managers

import android.content.Context
import com.dravatro.aktivocore.controllers.QueryController
import com.dravatro.aktivocore.data.models.bulkquery.ScoreBulkQueryData
import com.dravatro.aktivocore.data.models.queries.Query
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.runBlocking

/**
 * Manager class for controlling and managing bulk query activities
 *
 * @param context the [Context]
 */
class QueryManager(context: Context) {
    private val queryController: QueryController = QueryController(context)

    /**
     * get score bulk query data from server, blocking until the result is available
     *
     * @param queryList queries which need to be posted to server
     * @return the [ResultData] of [ScoreBulkQueryData]
     */
    fun getScoreBulkQuery(queryList: ArrayList<Query>): ResultData<ScoreBulkQueryData> {
        // runBlocking blocks the calling thread until the controller returns, so call this off the
        // main thread; queryList is passed through unchanged.
        return runBlocking {
            queryController.getScoreBulkQuery(queryList)
        }
    }
}
