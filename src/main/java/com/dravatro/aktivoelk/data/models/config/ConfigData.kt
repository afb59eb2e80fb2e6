package com.dravatro.aktivoelk.data.models.config

/**
 * ConfigData contains the bootstrap configuration.
 * @param configVersion Latest config version ID.
 * @param oauthClientConfigData oauth configuration containing the client id and secret
 * for applications
 * @param apiConfigData api configuration containing base url and accept header for the
 * application
 * @param logPlatformConfigData configuration of the log platform
 */
data class ConfigData(
    var configVersion: Int = -1,
    var oauthClientConfigData: OauthClientConfigData = OauthClientConfigData(),
    var apiConfigData: ApiConfigData = ApiConfigData(),
    var logPlatformConfigData: LogPlatformConfigData = LogPlatformConfigData()
)
