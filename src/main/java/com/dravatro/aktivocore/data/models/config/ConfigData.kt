package com.dravatro.aktivocore.data.models.config

/**
 * This is the data class of standard configurations that is used in the system
 */
data class ConfigData(
    /**
     * Integer representing the current configuration version
     */
    var configVersion: Int = -1,
    /**
     * The custom class data object of Oauth client configuration
     */
    var oauthClientConfigData: OauthClientConfigData = OauthClientConfigData(),
    /**
     * The custom class data object of API configuration
     */
    var apiConfigData: ApiConfigData = ApiConfigData(),
    /**
     * The custom class data object of log platform configuration
     */
    var logPlatformConfigData: LogPlatformConfigData = LogPlatformConfigData()
)
