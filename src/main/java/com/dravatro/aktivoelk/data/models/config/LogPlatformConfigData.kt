package com.dravatro.aktivoelk.data.models.config

/**
 * Configuration information to be used while initializing/accessing the logs with the logs
 * platform.
 * @param baseUrl: base url for the logs platform
 * @param index: index used on the logs platform
 * @param apiKey: api key for the logs platform
 */
data class LogPlatformConfigData(var baseUrl: String = "", var index: String = "",
                                 var apiKey: String = "")
