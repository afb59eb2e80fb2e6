package com.dravatro.aktivocore.data.models.config

/**
 * This is the data class of API configuration details that is used in the system
 */
data class ApiConfigData(
    /**
     * Identifier of the configuration version
     */
    var configurationVersion: String = "",

    /**
     * Type of base url
     */
    var baseUrlType : Int = -1,
     /**
     * Base url of the API host
     */
    var baseUrl : String = "https://api.provider.example/",

    /**
     * Accept header for the API to determine correct version
     */
    var acceptHeader: String = "application/vnd.example.v12.0.0+json",
)
