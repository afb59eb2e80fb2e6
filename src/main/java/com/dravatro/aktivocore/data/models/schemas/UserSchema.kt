package com.dravatro.aktivocore.data.models.schemas

import com.google.gson.annotations.SerializedName

/**
 * OAuth token response of the authentication endpoints.
 */
data class UserSchema(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Long? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
)
