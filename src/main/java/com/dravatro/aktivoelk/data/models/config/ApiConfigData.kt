package com.dravatro.aktivoelk.data.models.config

/**
 * Api configuration information to be used for network calls by applications
 * @param configurationVersion: version of the config data
 * @param baseUrlType to uniquely identify the API Config by base url
 * @param baseUrl: base url of the service you want to run operations on
 * @param acceptHeader: default header for the rest calls.
 */
data class ApiConfigData(
    var configurationVersion: String = "",
    var baseUrlType: Int = -1,
    var baseUrl: String = "https://api.healthapp.example/",
    var acceptHeader: String = "application/vnd.healthapp.v12.0.0+json"
)
