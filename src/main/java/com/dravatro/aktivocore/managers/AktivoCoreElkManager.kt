/*
 * Turns plain messages or stored error-log rows into ElkLog entries and sends them through one
 * lazily built ElkManager. Each entry takes its index from the current config data. Fresh messages
 * get the user id and timestamp at build time, while stored rows keep their own.
 */
package com.dravatro.aktivocore.managers

import android.content.Context
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.db.entity.ErrorLogEntity
import com.dravatro.aktivocore.utils.DateTimeUtilities
import com.dravatro.aktivocore.utils.config.ConfigUtils
import com.dravatro.aktivoelk.data.models.ElkLog
import com.dravatro.aktivoelk.managers.ElkManager
import io.reactivex.Completable

class AktivoCoreElkManager(private val context: Context) {

    private val configUtils = ConfigUtils(context)
    private val localRepository = LocalRepositoryImpl(context)

    /**
     * Built on first read from the base URL and API key in config; lazy keeps one ElkManager per
     * instance, so a later config change is not picked up.
     */
    val elkManager: ElkManager by lazy {
        synchronized(AktivoCoreElkManager::class.java) {
            ElkManager(context, configUtils.getConfigData().logPlatformConfigData.baseUrl, configUtils.getConfigData().logPlatformConfigData.apiKey)
        }
    }

    /**
     * Fills every entry with fixed app name, version and environment; only the level varies.
     */
    fun getElkLogList(messageList: List<String>, logLevel: String = "debug"): List<ElkLog> {
        val bulkLogList = mutableListOf<ElkLog>()
        // Config, user id and timestamp are read again for each message, so entries in one batch
        // can carry different timestamps.
        messageList.forEach {
            val elkLog = ElkLog(
                configUtils.getConfigData().logPlatformConfigData.index,
                "_doc",
                "com.dravatro.aktivocore",
                "8.2.2",
                "release",
                logLevel,
                localRepository.getUserId(),
                it,
                DateTimeUtilities.getCurrentDateInUTC_yyyy_MM_dd_T_HH_mm_ss_sss_Z()
            )
            bulkLogList.add(elkLog)
        }
        return bulkLogList
    }

    /**
     * Same as the overload above but with caller-chosen metadata; AktivoLoggerImpl passes all five
     * arguments here.
     */
    fun getElkLogList(messageList: List<String>, appName: String = "com.dravatro.aktivocore", appVersion: String = "8.2.2", environment: String = "release", logLevel: String = "debug"): List<ElkLog> {
        val bulkLogList = mutableListOf<ElkLog>()
        messageList.forEach {
            val elkLog = ElkLog(
                configUtils.getConfigData().logPlatformConfigData.index,
                "_doc",
                appName,
                appVersion,
                environment,
                logLevel,
                localRepository.getUserId(),
                it,
                DateTimeUtilities.getCurrentDateInUTC_yyyy_MM_dd_T_HH_mm_ss_sss_Z()
            )
            bulkLogList.add(elkLog)
        }
        return bulkLogList
    }


    /**
     * Replays saved rows: their timestamp and user id are kept, and only the index comes from
     * current config.
     */
    fun getElkLogFromDatabase(errorLogEntityList: List<ErrorLogEntity>): List<ElkLog> {
        val bulkLogList = mutableListOf<ElkLog>()
        errorLogEntityList.forEach {
            val elkLog = ElkLog(
                configUtils.getConfigData().logPlatformConfigData.index,
                "_doc",
                it.appName,
                it.appVersion,
                it.environment,
                it.logLevel,
                it.userId,
                it.message,
                it.timestamp)
            bulkLogList.add(elkLog)
        }
        return bulkLogList
    }

    /**
     * Sends all messages as one bulk request; subscribing to the returned Completable is left to
     * the caller.
     */
    fun logBulkData(logMessageList: ArrayList<String>): Completable {
        return elkManager.logBulkData(getElkLogList(logMessageList))
    }
}
