package com.dravatro.aktivocore.data.models.config

/**
 * This is the data class of Oauth client details that is used in the system
 */
data class OauthClientConfigData(
    /**
     * The Oauth2 client id for the application
     */
    var clientId : String = "",
    /**
     * The Oauth2 client secret key for the application
     */
    var clientSecret : String = ""
)
