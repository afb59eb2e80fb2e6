package com.dravatro.aktivocore.data.models.config

/**
 * This is the data class of log platform configuration details that is used in the system
 */
data class LogPlatformConfigData(
    /**
     * Base URL of log platform
     */
    var baseUrl: String = "",

    /**
     * Index to push the logs to
     */
    var index: String = "",

    /**
     * API key to be used to push logs to log platform
     */
    var apiKey: String = ""
)
