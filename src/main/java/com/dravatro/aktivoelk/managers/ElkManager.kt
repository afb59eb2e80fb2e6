package com.dravatro.aktivoelk.managers

import android.content.Context
import com.dravatro.aktivoelk.controllers.ElkController
import com.dravatro.aktivoelk.data.models.ElkLog
import com.dravatro.aktivoelk.data.repositories.LocalRepository
import com.dravatro.aktivoelk.utils.config.ConfigUtils
import io.reactivex.Completable

/**
 * Entry point of the log SDK: remembers where logs go and uploads batches of them.
 */
class ElkManager(context: Context, baseUrl: String, apiKey: String) {

    /** Uses the log platform settings of the shipped config file. */
    constructor(context: Context) : this(
        context,
        ConfigUtils.getConfigData(context).logPlatformConfigData.baseUrl,
        ConfigUtils.getConfigData(context).logPlatformConfigData.apiKey
    )

    private val elkController: ElkController

    init {
        LocalRepository(context).apply {
            setElkBaseUrl(baseUrl)
            setElkApiKey(apiKey)
        }
        elkController = ElkController(context)
    }

    fun logBulkData(elkLogList: List<ElkLog>): Completable = elkController.logBulkData(elkLogList)
}
