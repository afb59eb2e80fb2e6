/*
 * Holds a token-refresh response read from JSON, with every field nullable, so a key missing from
 * the payload leaves that field null instead of failing.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LegacyRefreshTokenResponseModel(
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("expiresIn") val expiresIn: Int?,
    @SerializedName("refreshToken") val refreshToken: String?,
    @SerializedName("scope") val scope: String?,
    @SerializedName("tokenType") val tokenType: String?
)
