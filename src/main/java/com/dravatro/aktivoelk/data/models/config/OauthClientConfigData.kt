package com.dravatro.aktivoelk.data.models.config

/**
 * clientConfigData to be used for Oauth client.
 * @param clientId: consists of the Identifier for client credential
 * @param clientSecret: consists of the secret key for client credential.
 */
data class OauthClientConfigData(
    var clientId: String = "", var clientSecret: String = ""
)
